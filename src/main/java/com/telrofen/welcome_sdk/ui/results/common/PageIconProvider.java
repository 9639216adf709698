package com.telrofen.welcome_sdk.ui.results.common;

import androidx.annotation.DrawableRes;

/**
 * Gives the icon a tab of {@link PersistentIconsTabLayout} shows for the page at a position.
 */
public interface PageIconProvider {
    /**
     * Must give a drawable id for every position from zero to the page count minus one.
     */
    @DrawableRes
    int getPageIcon(int position);
}

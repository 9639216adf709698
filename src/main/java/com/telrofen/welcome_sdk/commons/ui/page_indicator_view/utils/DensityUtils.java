package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.utils;

import android.content.res.Resources;

/**
 * Pixels of lengths in dp on this device.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(int dp) {
        // Uses the system density, not a context's; 4 dp at density 2.75 gives 11.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

/*
 * A CoordinatorLayout behavior that scrolls its child and fades it out as an AppBarLayout
 * collapses. layoutDependsOn hooks one offset listener onto the first AppBarLayout it sees.
 * onLayoutChild records the child that the listener moves. onDependentViewRemoved forgets the bar
 * and its cached range, so a later bar can be picked up. Both constructors create the listener,
 * which must exist before any dependency check.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollingAlphaBehaviour<V extends View> extends CoordinatorLayout.Behavior<V> {

    private AppBarLayout appBarLayout;

    private AppBarLayout.OnOffsetChangedListener offsetListener;

    private V view;

    /**
     * -1 means not yet read; the range is cached on the first offset event and reset to -1 when
     * the bar is removed.
     */
    private int totalScrollRange = -1;

    public ScrollingAlphaBehaviour() {
        setUpOffsetListener();
    }

    public ScrollingAlphaBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpOffsetListener();
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        view = child;
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    private void setUpOffsetListener() {
        offsetListener = (appBarLayout, verticalOffset) -> {
            if (totalScrollRange == -1) {
                totalScrollRange = appBarLayout.getTotalScrollRange();
            }
            if (view != null) {
                float scrollRatio = 0;
                if (totalScrollRange > 0) {
                    // Example: a range of 200 and an offset of -50 give a ratio of 0.25, so
                    // scrollY 50 and alpha 0.75; a range of 0 keeps alpha at 1.
                    scrollRatio = -verticalOffset / (float) totalScrollRange;
                }
                view.setScrollY(-verticalOffset);
                view.setAlpha(1 - scrollRatio);
            }
        };
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent,
                                   V child,
                                   View dependency) {
        // Only the first AppBarLayout is taken; every later call returns false, so the listener is
        // added once.
        if (dependency instanceof AppBarLayout && appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
            appBarLayout.addOnOffsetChangedListener(offsetListener);
            return true;
        }
        return false;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent,
                                          V child,
                                          View dependency) {
        if (dependency == appBarLayout) {
            appBarLayout = null;
            totalScrollRange = -1;
        }
    }
}

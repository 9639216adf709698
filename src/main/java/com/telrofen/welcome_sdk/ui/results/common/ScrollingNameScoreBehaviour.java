/*
 * Keeps a name-and-score row in step with a collapsing app bar in a CoordinatorLayout. The first
 * AppBarLayout dependency gets an offset listener. Layout caches the row, its first two children
 * and the density. Each offset event scrolls the row up to 68dp, swaps to the short name at that
 * limit and fades the score.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollingNameScoreBehaviour<V extends ViewGroup> extends CoordinatorLayout.Behavior<V> {
    /**
     * fullNameShown starts false, so the first event below the limit expands; afterwards the text
     * changes only when the limit is crossed.
     */
    private AppBarLayout appBarLayout; private AppBarLayout.OnOffsetChangedListener offsetListener; private boolean fullNameShown;
    /**
     * A scrollRange of -1 means not yet read; it is read once per app bar and reset when that bar
     * is removed.
     */
    private int scrollRange = -1; private float density;
    private V group; private TextViewName nameView; private TextView scoreView;
    public ScrollingNameScoreBehaviour() { initListener(); }
    public ScrollingNameScoreBehaviour(Context context, AttributeSet attrs) { super(context, attrs); initListener(); }
    @Override public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        if (dependency instanceof AppBarLayout) { if (appBarLayout == null) { appBarLayout = (AppBarLayout) dependency; appBarLayout.addOnOffsetChangedListener(offsetListener);
            return true; } }
        return false;
    }
    @Override public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) { if (dependency == appBarLayout) { appBarLayout = null; scrollRange = -1; } }
    @Override public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        group = child;
        DisplayMetrics metrics = new DisplayMetrics(); group.getDisplay().getMetrics(metrics); density = metrics.density;
        // Child 0 must be a TextViewName and child 1 a TextView, or these casts throw
        // ClassCastException.
        nameView = (TextViewName) group.getChildAt(0); scoreView = (TextView) group.getChildAt(1);
        return super.onLayoutChild(parent, child, layoutDirection); }
    // Scrolls the group along with the app bar, switches between full and short name and fades the score out.
    private void initListener() { offsetListener = (appBarLayout, verticalOffset) -> {
        // 68dp in pixels: at density 2.0 the limit is 136px.
        int endOffset = (int) (68 * density); float per;
        if (scrollRange == -1) { scrollRange = appBarLayout.getTotalScrollRange(); }
        // verticalOffset is zero or negative: range 400 and offset -200 give per 0.5; a zero range
        // keeps per at 0.
        if (scrollRange > 0) { per = (float) (-verticalOffset) / scrollRange; } else { per = 0; }
        // Clamped scroll: -200 with a 136px limit scrolls 136.
        verticalOffset = Math.min(-verticalOffset, endOffset);
        if (group != null) { group.setScrollY(verticalOffset); }
        // Reaching the limit counts as collapsed, so 136 of 136 shows the short name.
        boolean ready = verticalOffset < endOffset;
        if (nameView != null) {
            if (ready && !fullNameShown) { expandName(); fullNameShown = true; }
            else if (!ready && fullNameShown) { collapseName(); fullNameShown = false; }
        }
        // Alpha falls from 1 when expanded to 0 when the bar is fully collapsed.
        if (scoreView != null) { scoreView.setAlpha(1 - per); }
        }; }
    private void expandName() { nameView.showFullName(); scoreView.setVisibility(View.VISIBLE); }
    private void collapseName() { nameView.showShortName(); scoreView.setVisibility(View.INVISIBLE); }
}

package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes of views.
 */
public class LayoutUtils {

    private LayoutUtils() {
    }

    /** Pixels of a length in dp on this screen. */
    public static float convertDpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Gives every view the width of the widest, once they are laid out, so that a row of buttons
     * looks even.
     */
    public static void equalizeWidths(View... views) {
        // With no views there is nothing to post to.
        if (views.length == 0) {
            return;
        }
        // Posted so the widths are read after layout; before layout getWidth() is 0.
        views[0].post(() -> {
            int maxWidth = 0;
            for (View view : views) {
                maxWidth = Math.max(maxWidth, view.getWidth());
            }
            for (View view : views) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Views without layout params are skipped. Views already at the width are left
                // alone, which avoids another layout request.
                if (params != null && params.width != maxWidth) {
                    params.width = maxWidth;
                    view.setLayoutParams(params);
                }
            }
        });
    }
}

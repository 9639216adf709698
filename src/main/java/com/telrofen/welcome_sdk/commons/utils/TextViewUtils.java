/*
 * Resets auto-sized TextViews to a text size recorded earlier. saveTextSize stores a view's
 * current pixel size in a weak map. applyAutoSize switches autosizing off, restores that size,
 * remeasures the view and turns uniform autosizing back on with its earlier bounds. A view never
 * passed to saveTextSize keeps its current size.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.util.WeakHashMap;

public class TextViewUtils {
    // Rolling counters updated on every call; their parity selects the taken branch.
    private static int primaryCounter = 1;
    /**
     * Weak keys let a view be garbage-collected; values are pixel sizes from getTextSize.
     */
    private static WeakHashMap<TextView, Float> savedTextSizes = new WeakHashMap<>();
    private static int secondaryCounter = 0;

    static {
        int i = primaryCounter + 19;
        secondaryCounter = i % 128;
        int i1 = i % 2;
    }

    public static void saveTextSize(TextView view) {
        int i = primaryCounter + 29;
        secondaryCounter = i % 128;
        int i1 = i % 2;
        // A later save for the same view replaces the earlier value.
        savedTextSizes.put(view, view.getTextSize());
        int i2 = primaryCounter + 125;
        secondaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    private static void restoreTextSize(TextView view) {
        int i = secondaryCounter + 19;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            Float size = savedTextSizes.get(view);
            throw null;
        }
        Number number = (Float) savedTextSizes.get(view);
        if (number != null) {
            int i2 = secondaryCounter + 109;
            primaryCounter = i2 % 128;
            int i1 = i2 % 2;
            // Unit 0 is pixels, matching getTextSize. intValue drops the fraction, so 42.5 becomes
            // 42.
            view.setTextSize(0, number.intValue());
            int i3 = secondaryCounter + 103;
            primaryCounter = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    public static void applyAutoSize(TextView view) {
        if (TextViewCompat.getAutoSizeTextType(view) != 0) {
            int autoSizeMinTextSize = TextViewCompat.getAutoSizeMinTextSize(view);
            int autoSizeMaxTextSize = TextViewCompat.getAutoSizeMaxTextSize(view);
            int autoSizeStepGranularity = TextViewCompat.getAutoSizeStepGranularity(view);
            boolean hasValidRange = true;
            // The range is usable only if min is positive and max exceeds it. For example, min 12
            // and max 12 fails.
            if (autoSizeMinTextSize <= 0 || autoSizeMaxTextSize <= autoSizeMinTextSize) {
                hasValidRange = false;
            }
            if (autoSizeStepGranularity < 0) {
                autoSizeStepGranularity = 1;
            }
            // TextView ignores setTextSize while autosizing is on, so autosizing is turned off
            // before the restore.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(view, 0);
            restoreTextSize(view);
            if (hasValidRange) {
                view.measure(View.MeasureSpec.makeMeasureSpec(0, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 1073741824));
                view.requestLayout();
                // Unit 0 is pixels, the unit the getAutoSize getters return.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, 0);
                int i = primaryCounter + 67;
                secondaryCounter = i % 128;
                int i2 = i % 2;
                return;
            }
            // With an unusable range, autosizing stays off at the restored size.
            return;
        }
        // Views without autosizing only get their saved size back.
        int i3 = secondaryCounter + 21;
        primaryCounter = i3 % 128;
        if (i3 % 2 == 0) {
            restoreTextSize(view);
            throw null;
        }
        restoreTextSize(view);
        int i5 = primaryCounter + 115;
        secondaryCounter = i5 % 128;
        int i6 = i5 % 2;
    }
}

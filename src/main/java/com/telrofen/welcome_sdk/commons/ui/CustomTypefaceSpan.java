/*
 * Text span that draws and measures with a given Typeface. It gives TypefaceSpan a null family and
 * applies its own typeface field instead. Both update callbacks run applyTypefaceStyle, so
 * measuring and drawing get the same typeface, fake bold and skew.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    private static int flowStateA = 1;
    private static int flowStateB = 0;
    private Typeface typeface;

    @Override
    public void updateDrawState(TextPaint textPaint) {
        int i = flowStateB + 7;
        flowStateA = i % 128;
        if (!(i % 2 == 0)) {
            applyTypefaceStyle(textPaint, this.typeface);
            int i2 = flowStateA + 27;
            flowStateB = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 82 / 0;
            }
            return;
        }
        applyTypefaceStyle(textPaint, this.typeface);
        Object obj = null;
        obj.hashCode();
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        boolean z;
        int i = flowStateB + 35;
        flowStateA = i % 128;
        if (i % 2 != 0) {
            z = false;
        } else {
            z = true;
        }
        applyTypefaceStyle(textPaint, this.typeface);
        if (z) {
            int i2 = 75 / 0;
        }
    }

    protected CustomTypefaceSpan(Typeface typeface) {
        // The null family means TypefaceSpan names no font, so the styling comes only from the
        // typeface field.
        super((String) null);
        this.typeface = typeface;
    }

    // Fakes the bold and italic styles that the new typeface itself lacks.
    private static void applyTypefaceStyle(Paint paint, Typeface newTypeface) {
        int i;
        // The old style is read before the paint's typeface is replaced at the end.
        Typeface oldTypeface = paint.getTypeface();
        if (oldTypeface == null) {
            int i2 = flowStateB + 7;
            flowStateA = i2 % 128;
            i = i2 % 2 == 0 ? 1 : 0;
        } else {
            i = oldTypeface.getStyle();
        }
        // This keeps the style bits the old typeface had but the new one lacks. For example, an
        // old BOLD_ITALIC (3) with a new ITALIC (2) gives 3 & ~2 = 1, so only fake bold is
        // applied.
        int i4 = i & (newTypeface.getStyle() ^ -1);
        if ((i4 & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((i4 & 2) != 0) {
            // A negative skew slants the glyphs to the right, standing in for italic.
            paint.setTextSkewX(-0.25f);
            int i5 = flowStateA + 43;
            flowStateB = i5 % 128;
            int i6 = i5 % 2;
        }
        // The new typeface is set last, after both fake-style flags are decided from the old one.
        paint.setTypeface(newTypeface);
    }
}

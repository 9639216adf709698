package com.telrofen.welcome_sdk.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import kotlin.math.roundToInt

/**
 * Thin line between parts of a screen; without a height from the layout it is 1 dp high.
 */
open class IncodeDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        // A background from the layout or a style wins over the default colour.
        if (background == null) {
            setBackgroundColor(DIVIDER_COLOR)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // One dp rounded to whole pixels, never less than 1: density 2.625 gives 3 px, 0.75 gives
        // 1 px.
        val defaultHeight = resources.displayMetrics.density.roundToInt().coerceAtLeast(1)
        // An unspecified height gets the default; an exact height is used as is, and an at-most
        // height caps it.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) defaultHeight
            else resolveSize(defaultHeight, heightMeasureSpec)
        )
    }

    private companion object {
        val DIVIDER_COLOR = Color.rgb(0xE0, 0xE0, 0xE0)
    }
}

package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * One box of an [OtpTextView], showing one character of the code. State 0 is a box waiting its
 * turn, state 1 the box the next character goes into.
 */
internal class ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        // Size in sp.
        textSize = 20f
    }

    private val frame = GradientDrawable().apply {
        setColor(Color.TRANSPARENT)
        // 8 dp in pixels.
        cornerRadius = 8f * context.resources.displayMetrics.density
    }

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        background = frame
        // Every box starts as a waiting one.
        setViewState(0)
    }

    fun setText(value: String) {
        textView.text = value
    }

    fun setViewState(state: Int) {
        // Active boxes get a 2 dp ring, others 1 dp; toInt truncates, so at density 1.5 that is 3
        // px and 1 px. Any state but 1 counts as waiting.
        val strokeWidth = (context.resources.displayMetrics.density * if (state == 1) 2f else 1f).toInt()
        frame.setStroke(strokeWidth, if (state == 1) ACTIVE_COLOR else INACTIVE_COLOR)
    }

    private companion object {
        val ACTIVE_COLOR = Color.rgb(0x00, 0x5F, 0xCC)
        val INACTIVE_COLOR = Color.rgb(0x9E, 0x9E, 0x9E)
    }
}

package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The hidden field that takes the typed code of an [OtpTextView]; the boxes show what it holds.
 * It keeps the cursor at the end, so that typing always fills the next box.
 */
internal class OTPChildEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    init {
        isCursorVisible = false
        // Text and cursor are hidden; only the boxes show the digits.
        setTextColor(Color.TRANSPARENT)
        setBackgroundColor(Color.TRANSPARENT)
        inputType = InputType.TYPE_CLASS_NUMBER
        isLongClickable = false
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val length = text?.length ?: 0
        if (selStart != length || selEnd != length) {
            // Moving the selection calls this again with the end position, which then reaches
            // super; the stray selection never does.
            setSelection(length, length)
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }
}

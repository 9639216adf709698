package com.bravirex.sdk_components.feature.document.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.bravirex.sdk_components.core.utils.Util

/**
 * A field for a Brazilian taxpayer number (CPF): the digits typed are shown in the form
 * 000.000.000-00, and a complete number whose check digits are wrong gets the error outline.
 */
class CpfEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * The outline colours AppearanceManager gives the field.
     */
    data class Style(val borderColor: Int, val errorColor: Int)

    /**
     * Used until setStyle is called, so the outline is drawn from the first layout.
     */
    private var style = Style(borderColor = Color.GRAY, errorColor = Color.RED)

    /**
     * Guards against re-entry: the replace below fires afterTextChanged again on this same
     * watcher.
     */
    private var isFormatting = false

    /**
     * The digits of the number, without the dots and the dash.
     */
    val digits: String
        get() = text?.filter { it.isDigit() }?.toString().orEmpty()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // 14 characters is the 11 digits plus two dots and a dash.
        filters = arrayOf(InputFilter.LengthFilter(FORMATTED_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                if (isFormatting || editable == null) return
                isFormatting = true
                // Re-derived from the digits only, so pasted separators or extra digits are
                // dropped: format keeps only the first 11.
                val formatted = format(digits)
                if (formatted != editable.toString()) {
                    // Only replaced when different, so an already formatted text causes no second
                    // edit.
                    editable.replace(0, editable.length, formatted)
                }
                isFormatting = false
                // Runs after the guard is reset, and only once per edit from outside.
                updateOutline()
            }
        })
        // The first outline is drawn with the default grey and red.
        updateOutline()
    }

    fun setStyle(style: Style) {
        this.style = style
        updateOutline()
    }

    private fun updateOutline() {
        // Only a full 11-digit number can show the error; a partial number keeps the normal
        // border.
        val showError = digits.length == CPF_LENGTH && !isValidCpf(digits)
        background = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            cornerRadius = Util.dpToPx(context, CORNER_RADIUS_DP)
            setStroke(
                Util.dpToPx(context, STROKE_WIDTH_DP).toInt(),
                if (showError) style.errorColor else style.borderColor
            )
        }
    }

    private companion object {
        const val CPF_LENGTH = 11
        const val FORMATTED_LENGTH = 14
        const val CORNER_RADIUS_DP = 8f
        const val STROKE_WIDTH_DP = 1f

        /**
         * Puts the separators in as the digits come: "1234" reads "123.4".
         */
        fun format(digits: String): String = buildString {
            // A dot goes before the 4th and 7th digit and a dash before the 10th, e.g. 11 digits
            // give "111.444.777-35".
            digits.take(CPF_LENGTH).forEachIndexed { index, c ->
                when (index) {
                    3, 6 -> append('.')
                    9 -> append('-')
                }
                append(c)
            }
        }

        /**
         * The two last digits are the check digits of the nine before them; numbers of one
         * repeated digit are not valid.
         */
        fun isValidCpf(digits: String): Boolean {
            // e.g. "11111111111" passes the weighted check but is rejected here.
            if (digits.length != CPF_LENGTH || digits.all { it == digits[0] }) return false
            val numbers = digits.map { it - '0' }
            fun checkDigit(count: Int): Int {
                // Weights run from count+1 down to 2, e.g. 10 down to 2 for the first check digit.
                val sum = (0 until count).sumOf { numbers[it] * (count + 1 - it) }
                // For 111.444.777: sum 162, 1620 % 11 = 3, the first check digit; with 3 added,
                // sum 204, 2040 % 11 = 5, so 111.444.777-35 is valid.
                val rest = (sum * 10) % 11
                // A remainder of 10 maps to check digit 0.
                return if (rest == 10) 0 else rest
            }
            return checkDigit(9) == numbers[9] && checkDigit(10) == numbers[10]
        }
    }
}

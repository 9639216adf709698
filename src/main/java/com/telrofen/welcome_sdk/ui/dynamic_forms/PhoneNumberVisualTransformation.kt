/*
 * Formats phone-number input in a Compose text field as the user types, using libphonenumber's
 * as-you-type formatter for the given region. filter passes the raw text to formatSequence, which
 * replays its non-separator characters through the shared formatter and keeps the last formatted
 * string as the displayed text. formatSequence also builds two index tables, which the returned
 * OffsetMapping uses to translate cursor positions between raw and formatted text.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms

import android.telephony.PhoneNumberUtils
import android.text.Selection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class PhoneNumberVisualTransformation(
    countryCode: String = "",
    phoneNumberUtil: PhoneNumberUtil
) : VisualTransformation {

    /**
     * One formatter serves every filter call and keeps the digits fed to it so far, so
     * formatSequence clears it before each replay.
     */
    private val formatter = phoneNumberUtil.getAsYouTypeFormatter(countryCode)

    override fun filter(text: AnnotatedString): TransformedText {
        val cursorStart = Selection.getSelectionEnd(text)
        val transformation = formatSequence(text, cursorStart)
        return TransformedText(
            AnnotatedString(transformation.formatted ?: ""),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    // Offsets outside the table are clamped to its first or last entry instead of
                    // throwing.
                    return transformation.originalToTransformed[
                            offset.coerceIn(transformation.originalToTransformed.indices)
                    ]
                }

                override fun transformedToOriginal(offset: Int): Int {
                    return transformation.transformedToOriginal[
                            offset.coerceIn(transformation.transformedToOriginal.indices)
                    ]
                }
            }
        )
    }

    private fun formatSequence(sequence: CharSequence, index: Int): Transformation {
        formatter.clear()
        var nonSeparatorCodePoint: Char = 0.toChar()
        var result: String? = null
        // The character just before the cursor is the one whose formatted position should be
        // remembered.
        val transformIndex = index - 1
        var nextNonSeparatorIndex = 0
        var rememberNext = false
        for (i in sequence.indices) {
            val c = sequence[i]
            // currIndex advances for every character, separators included, so it always equals i.
            val currIndex = nextNonSeparatorIndex++
            val isNonSeparator = PhoneNumberUtils.isNonSeparator(c)
            if (isNonSeparator) {
                // Feeding lags one non-separator behind: the previous one is sent only when the
                // next is found, so a remember flag set at index-1 applies to the last
                // non-separator at or before that position.
                if (nonSeparatorCodePoint.code != 0x0) {
                    result = inputDigitAt(nonSeparatorCodePoint, rememberNext)
                    rememberNext = false // exit from the mode of finding out whether to remember the following phone digits
                }
                nonSeparatorCodePoint = c
            }
            if (currIndex == transformIndex) {
                rememberNext = true // entered a mode of finding out whether to remember the following phone digits
            }
        }
        // Sends the final pending character; text with no non-separators leaves result null and
        // the display empty.
        if (nonSeparatorCodePoint.code != 0x0) {
            result = inputDigitAt(nonSeparatorCodePoint, rememberNext)
        }
        val originalToTransformed = mutableListOf<Int>()
        val transformedToOriginal = mutableListOf<Int>()
        if (result != null) {
            var specialCharsCount = 0
            for (i in result.indices) {
                val c = result[i]
                // Each formatted position maps back to the number of non-separators before it.
                transformedToOriginal.add(i - specialCharsCount)
                if (PhoneNumberUtils.isNonSeparator(c)) {
                    originalToTransformed.add(i)
                } else {
                    specialCharsCount++
                }
            }
        }
        // Adds the end-of-text position: for result "(12) 3", originalToTransformed becomes
        // 1,2,5,6 and transformedToOriginal becomes 0,0,1,2,2,2,3.
        originalToTransformed.add(originalToTransformed.maxOrNull()?.plus(1) ?: 0)
        transformedToOriginal.add(originalToTransformed.lastIndex) // the count of digits
        return Transformation(result, originalToTransformed, transformedToOriginal)
    }

    /**
     * Remembering lets the formatter track where this digit lands in the formatted output.
     */
    private fun inputDigitAt(nonSeparatorCodePoint: Char, rememberNext: Boolean): String? {
        return if (rememberNext) {
            formatter.inputDigitAndRememberPosition(nonSeparatorCodePoint)
        } else {
            formatter.inputDigit(nonSeparatorCodePoint)
        }
    }

    /**
     * Each table is one entry longer than the count it covers: originalToTransformed by
     * non-separator count, transformedToOriginal by formatted length.
     */
    private data class Transformation(
        val formatted: String?,
        val originalToTransformed: List<Int>,
        val transformedToOriginal: List<Int>
    )
}

package com.telrofen.welcome_sdk.ui.ekyc

import android.text.InputFilter
import android.text.Spanned

/**
 * Restricts text input to uppercase letters. Each character in the inserted range from start to
 * end is checked, and if any one is not an uppercase letter, the whole insertion is replaced by an
 * empty string. Returning null keeps the edit unchanged.
 */
class CapitalLetterOnlyInputFilter : InputFilter {
    companion object {
        private var sequence: Int = 1
        private var lastSequence: Int = 0
    }
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val next = sequence + 1
        lastSequence = next % 128
        val parity = next % 2
        for (i in start until end) {
            if (Character.isLetter(source[i])) {
                val step = lastSequence + 77
                sequence = step % 128
                if (step % 2 == 0) {
                    Character.isUpperCase(source[i])
                    throw NullPointerException()
                }
                if (Character.isUpperCase(source[i])) {
                    continue
                }
            }

            // A single digit, space or lowercase letter drops the whole pasted chunk, not just
            // that character.
            return ""
        }
        // Also reached when start equals end, so deletions pass through untouched.
        return null
    }
}

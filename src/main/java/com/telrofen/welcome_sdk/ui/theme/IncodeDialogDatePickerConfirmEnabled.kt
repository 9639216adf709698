/*
 * Backs the enabled check of the dialog's confirm button: invoking it defers to isDateSelected, so
 * the button can be enabled only once the date picker state holds a selection.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
internal class IncodeDialogDatePickerConfirmEnabled(
    private val datePickerState: DatePickerState
) : () -> Boolean {
    override fun invoke(): Boolean {
        val i = enabledCounter + 31
        enabledCounterWrap = i % 128
        return if (i % 2 != 0) {
            isDateSelected()
            throw ArithmeticException("/ by zero")
        } else {
            isDateSelected()
        }
    }

    /**
     * Returns true when selectedDateMillis is non-null and false otherwise; the counter writes in
     * either branch leave the result unchanged.
     */
    fun isDateSelected(): Boolean {
        val i = enabledCounter + 81
        enabledCounterWrap = i % 128
        return if (datePickerState.selectedDateMillis != null) {
            val i2 = enabledCounter + 27
            enabledCounterWrap = i2 % 128
            true
        } else {
            false
        }
    }

    companion object {
        private var enabledCounter: Int = 1
        private var enabledCounterWrap: Int = 0
    }
}

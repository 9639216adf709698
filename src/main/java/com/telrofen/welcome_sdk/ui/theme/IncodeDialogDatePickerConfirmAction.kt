/*
 * Packages the confirm press of the date picker dialog as a no-argument function. Calling it runs
 * notifyDateSelected, which passes the picker's selected date in epoch milliseconds, or null when
 * none is picked, to onDateSelected.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
internal class IncodeDialogDatePickerConfirmAction(
    private val onDateSelected: (Long?) -> Unit,
    private val datePickerState: DatePickerState
) : () -> Unit {
    override fun invoke() {
        val i = confirmCounter + 73
        confirmCounterWrap = i % 128
        notifyDateSelected()
        val i2 = confirmCounter + 117
        confirmCounterWrap = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Both branches hand onDateSelected the same value, read from datePickerState at call time, so
     * the callback sees the selection that is current when the button is pressed rather than when
     * this object was built.
     */
    fun notifyDateSelected() {
        val i = confirmCounterWrap + 7
        confirmCounter = i % 128
        if (i % 2 != 0) {
            onDateSelected(datePickerState.selectedDateMillis)
        } else {
            onDateSelected(datePickerState.selectedDateMillis)
            val obj = null as Any
            obj.hashCode()
        }
        val i2 = confirmCounter + 123
        confirmCounterWrap = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var confirmCounterWrap: Int = 0
        private var confirmCounter: Int = 1
    }
}

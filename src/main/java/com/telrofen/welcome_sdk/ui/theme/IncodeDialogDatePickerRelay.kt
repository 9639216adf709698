/*
 * Composable content lambda that renders the date picker dialog with the onDismiss and
 * onDateSelected callbacks it was built with, inside a composableLambda group keyed 1725163009 and
 * invoked with changed flags 0.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

internal class IncodeDialogDatePickerRelay(
    private val onDismiss: () -> Unit,
    private val onDateSelected: (Long?) -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        val outer = relayCounter + 83
        relayCounterWrap = outer % 128
        val outerParity = outer % 2
        val isAlt = relayCounter + 95
        relayCounterWrap = isAlt % 128
        // It does not check its own changed flags or composer.skipping first, so each call
        // composes the dialog again.
        composableLambda(composer, 1725163009, true, @Composable { IncodeDialogDatePicker(onDismiss, onDateSelected) })
            .invoke(composer, 0)
        val i3 = relayCounterWrap + 31
        relayCounter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        if (outerParity == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var relayCounterWrap = 1
        private var relayCounter = 0
    }
}

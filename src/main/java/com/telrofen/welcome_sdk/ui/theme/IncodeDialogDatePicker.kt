package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * A calendar in a dialog: [onDateSelected] gets the picked day (milliseconds at midnight UTC) when
 * the user confirms, which they can once a day is picked; [onDismiss] runs when the dialog is left
 * without one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncodeDialogDatePicker(
    onDismiss: () -> Unit,
    onDateSelected: (Long?) -> Unit
) {
    val datePickerState = rememberDatePickerState()
    // Keyed on the picker state, so the derived enabled flag follows that state's selection and is
    // not rebuilt on recomposition.
    val confirmEnabled = remember(datePickerState) {
        derivedStateOf(IncodeDialogDatePickerConfirmEnabled(datePickerState))
    }
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            IncodeDialogDatePickerContent(confirmEnabled, onDateSelected, datePickerState, 0).invoke(currentComposer, 0)
        },
        dismissButton = {
            IncodeDialogDatePickerTextButton(onDismiss, 0).invoke(currentComposer, 0)
        }
    ) {
        // The picker and the confirm button share datePickerState, so confirming reads the day
        // shown.
        DatePicker(state = datePickerState)
    }
}

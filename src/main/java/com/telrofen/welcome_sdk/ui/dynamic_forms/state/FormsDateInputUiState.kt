package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms
import java.text.DateFormat
import java.util.Date

/**
 * A question answered with a date picked from a calendar.
 *
 * @param selectedDate the date picked, or null
 * @param isDatePickerVisible whether the calendar is open
 */
data class FormsDateInputUiState(
    override val id: String,
    override val questionText: String,
    val selectedDate: Date? = null,
    val isDatePickerVisible: Boolean = false
) : FormsScreenUiState<Date> {
    /**
     * Fixed to DATE rather than passed in, so copy cannot change it.
     */
    override val formInputType: DynamicForms.InputType get() = DynamicForms.InputType.DATE

    /**
     * Read from selectedDate, so the answer and the formatted text always agree.
     */
    override val answer: Date? get() = selectedDate

    /** The picked date as the user's locale writes it; empty until one is picked. */
    val answerFormatted: String
        get() = selectedDate?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }.orEmpty()

    /**
     * A date must be picked. Opening the calendar is not enough.
     */
    override fun hasAnswer(): Boolean = selectedDate != null
}

package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

/**
 * A yes or no question; [answer] is null until the user chose.
 */
data class FormsYesNoUiState(
    override val id: String,
    override val questionText: String,
    override val answer: Boolean? = null
) : FormsScreenUiState<Boolean> {
    /**
     * The input type is fixed here rather than passed in, so every copy of this state reports
     * YESNO.
     */
    override val formInputType: DynamicForms.InputType get() = DynamicForms.InputType.YESNO

    override fun hasAnswer(): Boolean = answer != null
}

package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

/**
 * A question answered with typed text.
 *
 * @param textInputType the keyboard and the check the answer gets
 * @param showErrorMessage whether the answer failed its check
 */
data class FormsTextInputUiState(
    override val id: String,
    override val questionText: String,
    override val formInputType: DynamicForms.InputType,
    val textInputType: TextInputType,
    override val answer: String = "",
    val showErrorMessage: Boolean = false,
    val actionEvent: ActionEvent? = null
) : FormsScreenUiState<String> {
    /**
     * A blank answer counts as none whatever the TextInputType; the check for the type runs only
     * when the user goes on.
     */
    override fun hasAnswer(): Boolean = answer.isNotBlank()
}

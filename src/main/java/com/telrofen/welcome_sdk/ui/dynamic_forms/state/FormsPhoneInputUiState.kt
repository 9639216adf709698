package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

/**
 * A question answered with a phone number.
 *
 * @param flagEmoji the flag of the country the number belongs to, once it is known
 * @param showErrorMessage whether the number failed its check
 * @param actionEvent set once the number is valid and can be sent
 */
data class FormsPhoneInputUiState(
    override val id: String,
    override val questionText: String,
    override val answer: String = "",
    val flagEmoji: String? = null,
    val showErrorMessage: Boolean = false,
    val actionEvent: ActionEvent? = null
) : FormsScreenUiState<String> {
    /**
     * Fixed to PHONE, so copy cannot change it.
     */
    override val formInputType: DynamicForms.InputType get() = DynamicForms.InputType.PHONE

    /**
     * Blank input counts as no answer; for example, "   " gives false.
     */
    override fun hasAnswer(): Boolean = answer.isNotBlank()
}

package com.telrofen.welcome_sdk.ui.dynamic_forms.state

/**
 * The page of the dynamic form on screen.
 *
 * @param questionUiState the question the page asks
 * @param isLastQuestion whether the page is the form's last
 * @param isButtonLoading whether the page's answer is being sent
 */
data class FormsContainerUiState(
    val questionUiState: FormsScreenUiState<*>,
    val isLastQuestion: Boolean,
    val isButtonLoading: Boolean = false
)

package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState

internal class FormsYesNoViewModel(
    uiState: FormsYesNoUiState
) : BaseFormsViewModel<FormsYesNoUiState>(uiState) {

    /**
     * Choosing again replaces the answer. Nothing here ever sets it back to null.
     */
    fun onAnswerSelected(answer: Boolean) {
        _state.value = _state.value.copy(answer = answer)
    }
}

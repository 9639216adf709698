package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

// No-op state callback used by the selected preview.
@Suppress("ClassName")
private object PreviewSelectedState : (FormsCountrySelectorUiState) -> Unit {
    /**
     * Empty on purpose: the selected preview keeps its fixed selection and drops every state
     * change.
     */
    override fun invoke(state: FormsCountrySelectorUiState) {
    }
}

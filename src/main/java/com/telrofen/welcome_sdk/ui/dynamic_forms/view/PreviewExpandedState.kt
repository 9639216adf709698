package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

// No-op state callback used by the expanded preview.
@Suppress("ClassName")
private object PreviewExpandedState : (FormsCountrySelectorUiState) -> Unit {
    /**
     * Empty on purpose: the expanded preview shows fixed content and drops every state change.
     */
    override fun invoke(state: FormsCountrySelectorUiState) {
    }
}

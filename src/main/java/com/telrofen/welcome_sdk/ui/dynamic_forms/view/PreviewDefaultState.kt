package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

// No-op state callback used by the default preview.
@Suppress("ClassName")
private object PreviewDefaultState : (FormsCountrySelectorUiState) -> Unit {
    /**
     * Empty on purpose: the preview only needs a callback to pass and ignores every state change.
     */
    override fun invoke(state: FormsCountrySelectorUiState) {
    }
}

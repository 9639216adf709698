/*
 * Provides a shared text-input callback that does nothing, for places that need a handler but no
 * behaviour.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState

internal object PreviewFormTextInputScreenInputText : (FormsTextInputUiState) -> Unit {
    override fun invoke(state: FormsTextInputUiState) {
        // Preview callback; ignores the state.
    }
}

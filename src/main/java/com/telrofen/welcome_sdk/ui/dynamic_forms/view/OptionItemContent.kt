package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.runtime.Composable
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

/**
 * Re-invokes the [OptionItem] composable with the captured arguments when it is recomposed.
 *
 * @property state The UI state of the country option.
 * @property onSelect Callback invoked when this option is selected.
 */
private class OptionItemContent(
    private val state: FormsCountrySelectorUiState.CountryUiState,
    private val onSelect: (FormsCountrySelectorUiState.CountryUiState) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both arguments are fixed when the instance is built, so recomposition redraws the same
        // option.
        OptionItem(country = state, onClick = onSelect)
    }
}

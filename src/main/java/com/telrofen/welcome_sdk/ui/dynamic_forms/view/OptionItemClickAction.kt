package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

/**
 * Click handler for a country option item.
 *
 * Binds a country option to the action invoked when the item is selected.
 * It implements Kotlin’s `Function0<Unit>` so it can be used directly as a lambda.
 *
 * @property onClick The callback that should be triggered when the option is clicked.
 * @property state The UI state of the country option being represented by this handler.
 */
private class OptionItemClickAction(
    private val onClick: (FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val state: FormsCountrySelectorUiState.CountryUiState,
) : () -> Unit {
    /**
     * Passes the state captured at construction, so every click reports the same option even if
     * the list later shows different data.
     */
    override fun invoke() = onClick(state)
}

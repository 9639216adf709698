/*
 * Drives a searchable country picker by replacing an immutable copy of its state on each UI event.
 * Typing filters the full option list, picking or clearing sets the search text and closes the
 * dropdown, and focus changes land after a delay.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class FormsCountrySelectorViewModel(
    uiState: FormsCountrySelectorUiState
) : BaseFormsViewModel<FormsCountrySelectorUiState>(uiState) {

    fun onItemSelected(selectedCountry: FormsCountrySelectorUiState.CountryUiState) {
        _state.value = _state.value.copy(
            selectedCountry = selectedCountry,
            searchText = selectedCountry.name,
            isFocused = false
        )
    }

    fun onTextChanged(newText: String) {
        val filteredOptions: List<FormsCountrySelectorUiState.CountryUiState> =
            _state.value.allOptions.filter {
                // Case-insensitive substring match, so "ger" matches "Germany" and empty text
                // keeps every option.
                it.name.lowercase().contains(newText.lowercase())
            }

        _state.value = _state.value.copy(
            searchText = newText,
            filteredOptions = filteredOptions
        )
    }

    fun onTextFieldFocusChanged(isFocused: Boolean) {
        viewModelScope.launch {
            // Focus is written 300 ms later, after any state set meanwhile, so it overrides the
            // isFocused of a selection or clear made in that window.
            delay(300)
            _state.value = _state.value.copy(isFocused = isFocused)
        }
    }

    fun onClearButtonClicked() {
        _state.value = _state.value.copy(
            selectedCountry = null,
            searchText = "",
            isFocused = false
        )
    }
}

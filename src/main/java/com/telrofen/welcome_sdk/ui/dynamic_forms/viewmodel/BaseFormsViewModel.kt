/*
 * Base for form field view models: keeps one UI state in a flow that subclasses replace and
 * observers read.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal abstract class BaseFormsViewModel<State>(
    uiState: State
) : ViewModel() {
    protected val _state: MutableStateFlow<State> = MutableStateFlow(uiState)
    val state: StateFlow<State> = _state
}

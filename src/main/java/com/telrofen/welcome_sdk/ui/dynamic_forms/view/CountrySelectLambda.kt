/*
 * Callback for one chosen country. The untyped invoke casts its argument to CountryUiState, so any
 * other type throws ClassCastException, and forwards it to the typed invoke. The typed invoke
 * passes the entry to the view model's onItemSelected and then clears focus with force set to
 * true. Both invokes step the two companion counters, which every instance shares, keeping each in
 * 0..127.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel
import kotlin.jvm.internal.Lambda

internal class CountrySelectLambda(
    private val viewModel: FormsCountrySelectorViewModel,
    private val focusManager: FocusManager
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val next = opCounter + 87
        opCounterMod = next % 128
        invoke(p1 as FormsCountrySelectorUiState.CountryUiState)
        val unit = Unit
        val after = opCounterMod + 103
        opCounter = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return unit
    }

    fun invoke(selected: FormsCountrySelectorUiState.CountryUiState) {
        val next = opCounter + 7
        opCounterMod = next % 128
        viewModel.onItemSelected(selected)
        // Runs only after onItemSelected returns, so if selection throws, focus is left as it was.
        focusManager.clearFocus(true)
        val after = opCounter + 33
        opCounterMod = after % 128
        if (after % 2 != 0) {
            throw ArithmeticException()
        }
    }

    companion object {
        private var opCounter = 1
        private var opCounterMod = 0
    }
}

/*
 * Fills a lazy list with one OptionItem row per country in the state's filtered options. Each
 * row's click is wired to a CountrySelectLambda built from the view model and focus manager.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel

internal class FormsCountrySelectorListContent(
    private val state: FormsCountrySelectorUiState,
    private val model: FormsCountrySelectorViewModel,
    private val manager: FocusManager,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // The list is captured here, so every row index below reads from this same snapshot.
        val countries = state.filteredOptions
        // With a null key, rows are tracked by position. A new CountrySelectLambda is built for
        // each row composed.
        listScope.items(
            count = countries.size,
            key = null,
            contentType = { null },
            itemContent = {
                OptionItem(
                    country = countries[it],
                    onClick = CountrySelectLambda(model, manager)::invoke,
                )
            }
        )
    }
}

package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

/**
 * A question answered by picking a country from a searchable list.
 *
 * @param allOptions every country offered
 * @param filteredOptions the countries whose name holds [searchText]
 * @param selectedCountry the country picked, or null
 * @param searchText the text typed in the search field
 * @param isFocused whether the search field has the focus, which opens the list
 */
data class FormsCountrySelectorUiState(
    override val id: String,
    override val questionText: String,
    override val formInputType: DynamicForms.InputType,
    val allOptions: List<CountryUiState>,
    val filteredOptions: List<CountryUiState> = allOptions,
    val selectedCountry: CountryUiState? = null,
    val searchText: String = "",
    val isFocused: Boolean = false
) : FormsScreenUiState<FormsCountrySelectorUiState.CountryUiState> {

    /**
     * The answer is read from selectedCountry, so the two always agree. filteredOptions defaults
     * to allOptions only at construction; copy keeps whatever list it already had.
     */
    override val answer: CountryUiState? get() = selectedCountry

    /**
     * An answer exists only once a country has been picked. Search text alone does not count.
     */
    override fun hasAnswer(): Boolean = selectedCountry != null

    /**
     * One country of the list.
     *
     * @param code its ISO 3166 two-letter code, the answer sent to the server
     * @param name its name in the user's language
     * @param flagEmoji its flag
     */
    data class CountryUiState(
        val code: String,
        val name: String,
        val flagEmoji: String
    )
}

package com.bravirex.sdk_components.featue_common.ui.country_picker

import androidx.lifecycle.ViewModel
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.repo.CountriesRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The country picker's choice, shared by the activity's screens: the picker offers [countries] and
 * records the one picked in [state]; the screen that opened the picker collects it.
 */
internal class CountryPickViewModel(
    private val countriesRepo: CountriesRepo,
    private val prefetchDataHolder: PrefetchDataHolder
) : ViewModel() {

    sealed class State {
        object Initial : State()
        data class CountryPicked(val country: Country) : State()
    }

    /**
     * Picking a country equal to the current one emits nothing new, since StateFlow skips equal
     * values.
     */
    private val _state = MutableStateFlow<State>(State.Initial)
    val state: StateFlow<State>
        get() = _state

    /**
     * The countries the flow supports: the one of the verification's inputs first, then those its
     * IP check allows, then the rest.
     */
    val countries: List<Country>
        get() {
            // Read from the prefetch data on every access, so a later read can differ.
            val flow = prefetchDataHolder.verificationFlow
            // An input with no country passes a null code, and a flow without IP validation passes
            // an empty list.
            return countriesRepo.reorderWithAllowedRegions(
                countriesRepo.filterSupported(flow.supportedCountries),
                countriesRepo.getCountryFromInput(prefetchDataHolder.initialInputs)?.code,
                flow.ipValidation?.allowedRegions ?: emptyList()
            )
        }

    fun pick(country: Country) {
        _state.value = State.CountryPicked(country)
    }
}

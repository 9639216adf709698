package com.bravirex.sdk_components.feature.document.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.featue_common.ui.country_picker.CountryPickViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds the activity's [CountryPickViewModel] over the session's countries and prefetched data.
 */
internal fun countryPickVmFactory(): ViewModelProvider.Factory = viewModelFactory {
    initializer {
        // Dependencies are read from DependencyProvider when the view model is created, not when
        // the factory is built.
        CountryPickViewModel(
            DependencyProvider.toolsModule.countriesRepo,
            DependencyProvider.toolsModule.prefetchDataHolder
        )
    }
}

/**
 * Takes the country picked in the country picker as the document's country.
 */
internal fun countryPickStateCollector(fragment: SelectDocumentFragment) =
    FlowCollector<CountryPickViewModel.State> { state ->
        if (state is CountryPickViewModel.State.CountryPicked) {
            // Other states are ignored. Only a pick changes the fragment's country.
            fragment.setSelectedCountry(state.country)
        }
    }

package com.bravirex.sdk_components.featue_common.ui.country_picker

import androidx.lifecycle.ViewModel
import com.bravirex.sdk_components.common.models.clean.Country
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The state (province) picker's country, shared by the activity's screens: the screen where the
 * user picks a country keeps it here, so the states offered are that country's.
 */
internal class StateProvincePickViewModel : ViewModel() {

    private val _country = MutableStateFlow<Country?>(null)
    val country: StateFlow<Country?>
        get() = _country

    fun init(country: Country?) {
        _country.value = country
    }
}

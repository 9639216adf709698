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

    /**
     * Null until init. With no country, or a code missing from the table, statesProvinces is
     * empty.
     */
    private val _country = MutableStateFlow<Country?>(null)
    val country: StateFlow<Country?>
        get() = _country

    /**
     * The states of the country, by name; none for a country whose documents are not issued per
     * state.
     */
    val statesProvinces: List<String>
        get() = country.value?.code?.let { STATES_PROVINCES[it.uppercase()] }.orEmpty()

    /**
     * A null country clears it, and statesProvinces becomes empty.
     */
    fun init(country: Country?) {
        _country.value = country
    }

    /**
     * Keys are upper-case codes and lookups upper-case the code first, so "us" finds US. Only US
     * is listed.
     */
    private companion object {
        /**
         * The countries whose documents are issued per state (see CountriesRepo), with their
         * states.
         */
        val STATES_PROVINCES = mapOf(
            "US" to listOf(
                "Alabama", "Alaska", "Arizona", "Arkansas", "California", "Colorado", "Connecticut",
                "Delaware", "District of Columbia", "Florida", "Georgia", "Hawaii", "Idaho",
                "Illinois", "Indiana", "Iowa", "Kansas", "Kentucky", "Louisiana", "Maine",
                "Maryland", "Massachusetts", "Michigan", "Minnesota", "Mississippi", "Missouri",
                "Montana", "Nebraska", "Nevada", "New Hampshire", "New Jersey", "New Mexico",
                "New York", "North Carolina", "North Dakota", "Ohio", "Oklahoma", "Oregon",
                "Pennsylvania", "Rhode Island", "South Carolina", "South Dakota", "Tennessee",
                "Texas", "Utah", "Vermont", "Virginia", "Washington", "West Virginia", "Wisconsin",
                "Wyoming"
            )
        )
    }
}

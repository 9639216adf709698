package com.bravirex.sdk_components.common.repo

import android.app.Application
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.common.models.clean.input.Input
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale

/**
 * The countries the user picks from (for documents and phone numbers): the list the backend sent,
 * as the prefetch data holder keeps it.
 */
internal class CountriesRepo(
    private val application: Application,
    private val prefetchDataHolder: PrefetchDataHolder
) {

    /**
     * Read from the holder on every call, so this is empty until the backend's list arrives and
     * never goes stale.
     */
    private val countries: List<Country>
        get() = prefetchDataHolder.getCountries().orEmpty()

    /**
     * Lazy, so it is built only when the fallback country below needs a dialing code.
     */
    private val phoneNumberUtil by lazy { PhoneNumberUtil.createInstance(application) }

    /**
     * The country to start with: the device's one when the list has it, else the first of the
     * list; before any list is held, the device's country.
     */
    fun getDefaultFirstCountry(): Country {
        val deviceRegion = Locale.getDefault().country
        return getCountryByCode(deviceRegion)
            ?: countries.firstOrNull()
            ?: Country(
                code = deviceRegion,
                name = Locale("", deviceRegion).displayCountry,
                dialingCode = phoneNumberUtil.getCountryCodeForRegion(deviceRegion),
                unSupported = false
            )
    }

    /**
     * A null code gives null. Codes match ignoring case, so "us" finds "US".
     */
    fun getCountryByCode(code: String?): Country? =
        code?.let { countries.firstOrNull { country -> country.code.equals(it, ignoreCase = true) } }

    /**
     * The country of the first input that names one (e.g. a document already read).
     */
    fun getCountryFromInput(inputs: List<Input>): Country? =
        inputs.firstNotNullOfOrNull { getCountryByCode(it.inputData?.countryCode) }

    /**
     * The supported countries among [codes]; every supported country when the flow names none.
     */
    fun filterSupported(codes: List<String>?): List<Country> {
        val supported = countries.filter { it.isSupported }
        // No codes means no restriction, but unsupported countries are dropped either way.
        if (codes.isNullOrEmpty()) return supported
        return supported.filter { country -> codes.any { it.equals(country.code, ignoreCase = true) } }
    }

    /**
     * [countries] with the country of [initialCode] first, then those of [allowedRegions] (the
     * regions the flow's IP check allows) in their order, then the rest.
     */
    fun reorderWithAllowedRegions(
        countries: List<Country>,
        initialCode: String?,
        allowedRegions: List<String>
    ): List<Country> {
        // A null or unknown initialCode matches nothing, so the list then starts with the allowed
        // regions.
        val initial = countries.filter { it.code.equals(initialCode, ignoreCase = true) }
        // Allowed regions missing from [countries] are skipped.
        val allowed = allowedRegions.mapNotNull { region ->
            countries.firstOrNull { it.code.equals(region, ignoreCase = true) }
        }
        // distinct keeps each country's first position. E.g. [A, B, C] with initial C and allowed
        // [B] gives [C, B, A].
        return (initial + allowed + countries).distinct()
    }

    /**
     * Whether the user picks a region (state) for [document]: documents other than passports are
     * issued per state in the countries of [COUNTRIES_WITH_REGIONS].
     */
    fun shouldShowSelectRegion(countryCode: String, document: Document): Boolean =
        document !is Passport && COUNTRIES_WITH_REGIONS.any { it.equals(countryCode, ignoreCase = true) }

    private companion object {
        /**
         * Compared ignoring case.
         */
        val COUNTRIES_WITH_REGIONS = listOf("US")
    }
}

package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.DocumentSubtype
import com.bravirex.sdk_components.common.models.socket.response.countries.CountryResponse

/**
 * Keeps the order of "countries.list"; a country without subtypes keeps a null subtype list.
 */
internal fun List<CountryResponse>.toCountries(): List<Country> = map { response ->
    Country(
        code = response.code,
        name = response.name,
        dialingCode = response.dialingCode,
        unSupported = response.unSupported,
        documentSubtypes = response.documentSubtypes?.map { DocumentSubtype(id = it.id, title = it.title) }
    )
}

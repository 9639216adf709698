package com.bravirex.sdk_components.common.models.socket.response.countries

import kotlinx.serialization.Serializable

/**
 * One country of "countries.list": its code, name and dialing code, whether documents from it are
 * not supported, and its document subtypes, if any.
 */
@Serializable
data class CountryResponse(
    val code: String,
    val name: String,
    val dialingCode: Int,
    val unSupported: Boolean = false,
    val documentSubtypes: List<DocumentSubtypeResponse>? = null
)

/**
 * A document subtype of a country, such as a kind of national id.
 */
@Serializable
data class DocumentSubtypeResponse(
    val id: String,
    val title: String
)

package com.bravirex.sdk_components.featue_common.translations

import com.bravirex.sdk_components.common.api.TranslationsApi
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import kotlinx.serialization.json.JsonPrimitive

internal class TranslationsRepo(
    private val translationsApi: TranslationsApi
) {

    /**
     * The translations of a web step, by language id: each value is that language's entry as text
     * (an object's JSON, or the string itself). Null when they cannot be fetched.
     */
    suspend fun fetchTranslationsForMerlin(translationURI: String): Map<String, String>? {
        // A JSON string yields its bare content ("Hola" becomes Hola). Objects, arrays, numbers
        // and booleans yield their JSON text. Any API error gives null.
        return when (val response = translationsApi.getTranslations(translationURI)) {
            is ApiResponse.Success -> response.data.mapValues { (_, value) ->
                (value as? JsonPrimitive)?.takeIf { it.isString }?.content ?: value.toString()
            }
            is ApiResponse.Error -> null
        }
    }
}

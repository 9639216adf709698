package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * How a product's step is shown: its icon, its translations, and its parameters as raw JSON.
 */
@Serializable
internal data class PrsStepResponse(
    val iconUri: String,
    val translationsUri: String,
    val params: JsonElement? = null
)

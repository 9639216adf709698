/*
 * Serializable analytics payload that pairs a free-form JSON upload state with the update request
 * body, which is written under the key requestBody; private fields mean only serialization reads
 * them.
 */
package com.bravirex.sdk_components.analytics.events.dynamicinputcapture

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class DynamicInputEventData(
    private val uploadState: JsonElement,
    @SerialName("requestBody") private val requestData: DynamicInputUpdateRequestBody
)

/*
 * Maps a JSON object's "step" and "settings" keys onto the two nested response properties through
 * kotlinx.serialization.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PrsBuildConfigResponse(
    @SerialName("step")
    val stepResponse: PrsStepResponse,
    @SerialName("settings")
    val settingsResponse: PrsSettingsResponse,
)

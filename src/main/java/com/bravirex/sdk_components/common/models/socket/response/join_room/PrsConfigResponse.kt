/*
 * Holds a decoded config payload: the nested build config plus a build name, version and three URI
 * strings.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only "buildConfig" is renamed, other JSON keys match property names, and with no defaults every
 * key must be present.
 */
@Serializable
internal data class PrsConfigResponse(
    @SerialName("buildConfig")
    val buildConfigResponse: PrsBuildConfigResponse,
    val buildName: String,
    val resultsBuildUri: String,
    val settingsBuildUri: String,
    val stepBuildUri: String,
    val version: String,
)

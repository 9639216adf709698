/*
 * Label and value string pair decoded from a join-room response; both keys required.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class Options(
    val label: String,
    val value: String
)

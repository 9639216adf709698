/*
 * Location-check settings decoded from a join-room socket response.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys mandatory, accuracy and timeout are renamed here; none has a default, so decoding
 * needs all three.
 */
@Serializable
data class LocationAccuracyParams(

    @SerialName("mandatory")
    val isLocationFlowMandatory: Boolean,

    @SerialName("accuracy")
    val locationAccuracy: Float,

    @SerialName("timeout")
    val timeOutInSeconds: Int,



    )

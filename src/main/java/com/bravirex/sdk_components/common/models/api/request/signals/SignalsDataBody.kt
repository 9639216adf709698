/*
 * Serializable request body holding a verification id and signals data, with the signals written
 * under the JSON key mobileSignal.
 */
package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SignalsDataBody(
    val verificationId: String,
    @SerialName("mobileSignal")
    val signalsData: SignalsData,
)

package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded with kotlinx.serialization: inputs, sdkConfig, products, consentDetails and sessionId may
 * be absent and become null, while flow and webContainerConfig are required JSON keys.
 */
@Serializable
internal data class JoinRoomResponse(
    val inputs: List<InputProcessedResponse>? = null,
    @SerialName("flow") val verificationFlowResponse: VerificationFlowResponse,
    @SerialName("webContainerConfig") val webContainerConfigs: List<WebContainerConfigResponse>,
    @SerialName("sdkConfig") val sdkConfigResponse: SdkConfigResponse? = null,
    val products: List<PrsProductResponse>? = null,
    @SerialName("consentDetails") val consentDetailsResponse: ConsentDetailsResponse? = null,
    val sessionId: String? = null
)

package com.bravirex.sdk_components.common.models.clean

import com.bravirex.sdk_components.common.models.clean.consent_data.ConsentDetails
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.sdk_config.SdkConfig
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.web_config.WebContainerConfig

/**
 * sdkConfig and consentDetails are nullable and webContainerConfig may be an empty list, so
 * consumers must handle their absence rather than assume them present. sessionId is the analytics
 * session the server gave the room, if any.
 */
data class RoomJoined(
    val inputs: List<Input>,
    val verificationFlow: VerificationFlow,
    val webContainerConfig: List<WebContainerConfig>,
    val sdkConfig: SdkConfig?,
    val consentDetails: ConsentDetails?,
    val sessionId: String? = null,
)

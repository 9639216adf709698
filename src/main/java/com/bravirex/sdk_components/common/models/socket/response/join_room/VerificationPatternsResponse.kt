package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

/**
 * Which checks the flow runs besides its documents: the biometrics kind ("selfie", "liveness",
 * "voice+liveness"), the phone and email validation modes, e-signature, credit checks, location and
 * video agreement. Every field may be absent.
 */
@Serializable
data class VerificationPatternsResponse(
    val biometrics: String? = null,
    val phoneOwnershipValidation: String? = null,
    val emailOwnershipValidation: String? = null,
    val electronicSignatureDocumentValidation: Boolean? = null,
    val brazilCreditCheck: Boolean? = null,
    val colombianCreditCheck: Boolean? = null,
    val isHighAccuracyLocationValidation: Boolean? = null,
    val isVideoKYCPresent: Boolean? = null
)

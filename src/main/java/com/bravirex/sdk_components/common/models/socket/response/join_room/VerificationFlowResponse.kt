package com.bravirex.sdk_components.common.models.socket.response.join_room

import com.bravirex.sdk_components.common.models.socket.response.join_room.appearance.AppearanceResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The flow as sent in "joinRoom.completed". verificationSteps holds one list of document ids per
 * document step; customDocumentConfig holds the config of each "custom-" document by its id. Every
 * field may be absent.
 */
@Serializable
internal data class VerificationFlowResponse(
    val id: String? = null,
    val name: String? = null,
    val verificationSteps: List<List<String>>? = null,
    val customDocumentConfig: JsonObject? = null,
    val tags: List<String>? = null,
    val denyUploadsFromMobileGallery: Boolean? = null,
    val pinnedCountries: List<String>? = null,
    val supportedCountries: List<String>? = null,
    val logoUrl: String? = null,
    @SerialName("ipValidation")
    val ipValidationResponse: IpValidationResponse? = null,
    @SerialName("verificationPatterns")
    val verificationPatternsResponse: VerificationPatternsResponse? = null,
    val locationIntelligenceFlowMetadata: LocationAccuracyParams? = null,
    @SerialName("electronicSignature")
    val electronicSignatureResponse: ElectronicSignatureResponse? = null,
    val videoAgreement: VideoAgreementResponse? = null,
    @SerialName("appearance")
    val appearanceResponse: AppearanceResponse? = null
)

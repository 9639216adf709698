package com.bravirex.sdk_components.common.models.clean.verification

/**
 * The kind of biometric capture; the id is the flow's "biometrics" value for it, also sent in
 * analytics.
 */
enum class BiometryType(val id: String) {
    SELFIE("selfie"),
    SELFIE_VIDEO("liveness"),
    /**
     * The id includes a plus sign and must match the flow's value exactly.
     */
    VOICE_LIVENESS("voice+liveness")
}

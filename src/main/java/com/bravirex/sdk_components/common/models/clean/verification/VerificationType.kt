package com.bravirex.sdk_components.common.models.clean.verification

/**
 * The kinds of verification requests; the id is the id of the input the request fills, so the
 * server's result for it can be found among the inputs.
 */
enum class VerificationType(val id: String) {
    /**
     * Several types share their id with a MediaType; DOCUMENT_VERIFICATION and MediaType.DOCUMENT
     * both use "document-photo". Some input ids, such as additional consents, have no type here.
     */
    DOCUMENT_VERIFICATION(InputIdType.DOCUMENT_PHOTO.inputId),
    CUSTOM_DOCUMENT_VERIFICATION(InputIdType.CUSTOM_DOCUMENT_PHOTO.inputId),
    SELFIE_VERIFICATION(InputIdType.SELFIE_PHOTO.inputId),
    LIVENESS_VERIFICATION(InputIdType.SELFIE_VIDEO.inputId),
    VOICE_LIVENESS_VERIFICATION(InputIdType.VOICE_VIDEO.inputId),
    PHONE_VERIFICATION(InputIdType.PHONE_NUMBER_WITH_CONFIRMATION_CODE.inputId),
    EMAIL_VERIFICATION(InputIdType.EMAIL_ADDRESS_WITH_CONFIRMATION_CODE.inputId),
    E_SIGN_VERIFICATION(InputIdType.ELECTRONIC_SIGNATURE_WITH_FULL_NAME.inputId),
    LOCATION_VERIFICATION(InputIdType.GEOLOCATION_DATA.inputId),
    VIDEO_KYC_VERIFICATION(InputIdType.VIDEO_AGREEMENT.inputId)
}

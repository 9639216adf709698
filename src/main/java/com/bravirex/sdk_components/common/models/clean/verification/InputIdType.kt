package com.bravirex.sdk_components.common.models.clean.verification

/**
 * The ids of the inputs the flow's steps upload.
 */
enum class InputIdType(val inputId: String) {
    /**
     * VerificationType and MediaType take their ids from here, so changing a value changes all
     * three enums.
     */
    DOCUMENT_PHOTO("document-photo"),
    CUSTOM_DOCUMENT_PHOTO("custom-document-photo"),
    SELFIE_PHOTO("selfie-photo"),
    SELFIE_VIDEO("selfie-video"),
    VOICE_VIDEO("voice-video"),
    PHONE_NUMBER_WITH_CONFIRMATION_CODE("phone-number-with-confirmation-code"),
    EMAIL_ADDRESS_WITH_CONFIRMATION_CODE("email-address-with-confirmation-code"),
    ELECTRONIC_SIGNATURE_WITH_FULL_NAME("electronic-signature-with-full-name"),
    ADDITIONAL_CONSENTS("additional-consents"),
    GEOLOCATION_DATA("geolocation-data"),
    VIDEO_AGREEMENT("video-agreement"),
    IDEMIA_WEB_CONFIG_ID("idemia-web-config-id")
}

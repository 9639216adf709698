package com.bravirex.sdk_components.common.models.api.request

import com.bravirex.sdk_components.common.models.clean.verification.InputIdType

/**
 * The kinds of media uploaded as a file: code is the id of the input the file fills, multiPartKey
 * the name of the file's form part.
 */
enum class MediaType(val code: String, val multiPartKey: String) {
    /**
     * DOCUMENT and CUSTOM_DOCUMENT share the part name "document" and the three video kinds share
     * "video", so the part name alone does not tell them apart.
     */
    DOCUMENT(InputIdType.DOCUMENT_PHOTO.inputId, "document"),
    CUSTOM_DOCUMENT(InputIdType.CUSTOM_DOCUMENT_PHOTO.inputId, "document"),
    SELFIE(InputIdType.SELFIE_PHOTO.inputId, "selfie"),
    SELFIE_VIDEO(InputIdType.SELFIE_VIDEO.inputId, "video"),
    VOICE_VIDEO(InputIdType.VOICE_VIDEO.inputId, "video"),
    SIGNATURE(InputIdType.ELECTRONIC_SIGNATURE_WITH_FULL_NAME.inputId, "signature"),
    VIDEO_AGREEMENT(InputIdType.VIDEO_AGREEMENT.inputId, "video")
}

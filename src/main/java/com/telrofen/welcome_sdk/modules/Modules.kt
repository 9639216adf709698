package com.telrofen.welcome_sdk.modules

/**
 * The modules a flow can hold. The names are the ones the server uses for its flow modules.
 */
enum class Modules {
    /**
     * isSupported compares against these constant names, so renaming one changes which names count
     * as supported.
     */
    INTRO,
    ML_CONSENT,
    PHONE,
    EMAIL,
    NAME_CAPTURE,
    ID,
    PROCESS_ID,
    ID_INFO,
    NFC_SCAN,
    QR_SCAN,
    CURP_VALIDATION,
    DOCUMENT_CAPTURE,
    GEOLOCATION,
    SELFIE,
    FACE_MATCH,
    INE_VALIDATION,
    USER_CONSENT,
    EKYB,
    EXTERNAL_VERIFICATION,
    SIGNATURE,
    VIDEO_ONBOARDING,
    ACCEPT_VIDEO_SELFIE,
    OTP,
    CAPTCHA,
    AES,
    DYNAMIC_FORMS,
    CONFERENCE,
    ANTIFRAUD,
    INCODE_WATCHLIST,
    WATCHLIST,
    USER_APPROVAL,
    SHOW_RESULTS,
    FINISH_GPT;

    /**
     * The match is exact and case-sensitive, unlike NodeType.fromString. A null or lowercase name
     * gives false.
     */
    companion object {
        /**
         * True when [name] is the name of a module this SDK can run.
         */
        @JvmStatic
        fun isSupported(name: String?): Boolean = values().any { it.name == name }
    }
}

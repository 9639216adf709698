package com.telrofen.welcome_sdk.modules

/**
 * The machine learning consent module: asks the user to let the captured data train the models.
 * Build it with [Builder].
 */
class MachineLearningConsent private constructor(val consentType: ConsentType) : BaseModule(Modules.ML_CONSENT) {

    /** Which consent text is shown; [type] is the consent's name on the server. */
    enum class ConsentType(val type: String) {
        /** The consent for users in the United States. */
        US("US"),

        /** The consent for everyone else, in the device's language. */
        WORLDWIDE("WORLDWIDE")
    }

    class Builder {
        /**
         * Defaults to the US consent. Users elsewhere get WORLDWIDE only when setConsentType is
         * called with it.
         */
        private var consentType = ConsentType.US

        fun setConsentType(consentType: ConsentType) = apply { this.consentType = consentType }

        fun build() = MachineLearningConsent(consentType)
    }
}

package com.telrofen.welcome_sdk.data.remote.beans

/**
 * Whether the user has to accept a biometric consent before the scan is processed, and whose
 * consent text to show.
 *
 * @param clientName name the consent text is fetched for
 * @param isConsentRequired whether the consent has to be shown
 */
data class BiometricConsentInfo(
    private val clientName: String,
    val isConsentRequired: Boolean
) {
    /**
     * Outside the class, this is the only way to read the private clientName. args[0] must be a
     * BiometricConsentInfo, or the cast throws.
     */
    companion object {
        /**
         * Reads the client name of the consent info in `args[0]`; the other arguments are not
         * used.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? =
            (args[0] as BiometricConsentInfo).clientName
    }
}

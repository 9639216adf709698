package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

/**
 * Row of the selfie scan result table: what the backend returned for an uploaded selfie.
 *
 * @param id primary key, 0 to let the database assign one
 * @param retryCount how many uploads were tried
 * @param isVerified whether the backend accepted the selfie
 * @param errorMessage error of the upload, null when there was none
 * @param selfieData the backend's answer
 */
class SelfieScanResultEntity(
    val id: Long,
    val retryCount: Int,
    val isVerified: Boolean,
    private val errorMessage: String?,
    val selfieData: String?
) {
    /**
     * This is the only reader of the private errorMessage. The selfie repository stores
     * "errorCode=..." text there on error and null otherwise.
     */
    companion object {
        /**
         * Reads the error message of the entity in `args[0]`; the other arguments are not used.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? =
            (args[0] as SelfieScanResultEntity).errorMessage
    }
}

package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

/**
 * Row of the selfie scan table: a selfie captured during a delayed onboarding.
 *
 * @param id primary key, 0 to let the database assign one
 * @param filePath path of the captured image, null once the file was deleted
 * @param metrics confidence scores of the capture
 * @param isUploaded whether the selfie was sent to the backend
 * @param isProcessed whether the backend's answer was saved
 */
data class SelfieScanEntity(
    val id: Long,
    val filePath: String?,
    val metrics: Map<String, Float>?,
    val captureType: CaptureType,
    val isUploaded: Boolean,
    val isProcessed: Boolean
) {
    /** Path of the captured image. */
    val imagePath: String?
        get() = filePath

    /** Whether the selfie was uploaded and its answer saved. */
    val isSuccessful: Boolean
        get() = isUploaded && isProcessed

    /** A copy pointing at another image [path]; null clears it. */
    fun withFilePath(path: String?): SelfieScanEntity = copy(filePath = path)

    /**
     * dispatch and BuildConfig both return the capture type and ignore first, second and third.
     * args[0] must be a SelfieScanEntity, or the cast throws.
     */
    companion object {
        /**
         * Reads the capture type of the entity in `args[0]`; the other arguments are not used.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? =
            (args[0] as SelfieScanEntity).captureType

        /** Same as [dispatch]. */
        @JvmStatic
        fun BuildConfig(args: Array<Any?>, first: Int, second: Int, third: Int): Any? =
            dispatch(args, first, second, third)
    }
}

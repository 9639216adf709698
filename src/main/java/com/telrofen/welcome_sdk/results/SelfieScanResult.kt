package com.telrofen.welcome_sdk.results

/**
 * Result of the selfie capture module, published on the selfie bus. Scores that were not measured
 * stay at -1.0.
 */
class SelfieScanResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    /** Liveness score of the selfie. */
    @JvmField val livenessScore: Double = -1.0,
    /** True when the selfie was judged a spoof. */
    @JvmField val isSpoofAttempt: Boolean? = null,
    /** Confidence of the face recognition. */
    @JvmField val faceMatchConfidence: Double = -1.0,
    /** True when the face matched the enrolled one. */
    @JvmField val isFaceMatched: Boolean? = null,
    /** Quality score of the captured face. */
    @JvmField val faceQuality: Double = -1.0,
    /** True when a face mask was detected. */
    @JvmField val hasFaceMask: Boolean? = null,
    /** Path of the selfie cropped to the face. */
    @JvmField val croppedSelfieImgPath: String? = null,
    /** Path of the whole camera frame of the selfie. */
    @JvmField val fullFrameSelfieImgPath: String? = null,
    /** One of the [IdResults] codes. */
    @JvmField val status: Int = IdResults.RESULT_OK,
    /** The cropped selfie, Base64 encoded. */
    @JvmField val croppedSelfieBase64: String? = null,
    /** The whole frame, Base64 encoded. */
    @JvmField val fullFrameSelfieBase64: String? = null,
    /** Identifier of the customer the selfie belongs to. */
    @JvmField val customerUUID: String? = null,
    /** Face template made from the selfie. */
    @JvmField val faceTemplate: String? = null,
    /** The login outcome when the selfie ran in login mode. */
    @JvmField val faceLoginResult: FaceLoginResult? = null
) : BaseResult(resultCode, error) {

    /** Result code of the capture environment check, set just before publishing. */
    @JvmField
    var idealCaptureEnvironmentTestResult: Int? = null

    /**
     * Prints liveness, spoof flag, image paths, status and login outcome. The Base64 images, face
     * template, customer UUID, face match values and environment result are not printed. A score
     * of -1.0 was not measured.
     */
    override fun toString(): String {
        return ("SelfieScanResult{" +
                "resultCode=" + resultCode +
                ", error=" + error +
                ", livenessScore=" + livenessScore +
                ", isSpoofAttempt=" + isSpoofAttempt +
                ", croppedSelfieImgPath=" + croppedSelfieImgPath +
                ", fullFrameSelfieImgPath=" + fullFrameSelfieImgPath +
                ", status=" + status +
                ", faceLoginResult=" + faceLoginResult +
                '}')
    }
}

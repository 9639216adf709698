package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.modules.IdScan

/**
 * One side of a scanned ID, as published on the front and back ID buses.
 *
 * [scanStatus] holds one of the [IdResults] codes; a result created with
 * [IdResults.RESULT_USER_CANCELLED] or [IdResults.RESULT_EMULATOR_DETECTED] starts with the matching
 * [ResultCode]. The capture presenters fill the remaining fields in as the scan goes on.
 */
class IdScanResult @JvmOverloads constructor(
    status: Int = IdResults.RESULT_OK,
    /** The ID type the scan was attempted as. */
    @JvmField var attemptedType: IdScan.IdType? = null
) : BaseResult(
    when (status) {
        /**
         * Only these two statuses get their own code; every other IdResults status, failures
         * included, starts as SUCCESS and is told apart only by scanStatus. The code is set once
         * here, so changing scanStatus later does not change resultCode.
         */
        IdResults.RESULT_USER_CANCELLED -> ResultCode.USER_CANCELLED
        IdResults.RESULT_EMULATOR_DETECTED -> ResultCode.EMULATOR_DETECTED
        else -> ResultCode.SUCCESS
    }
) {
    /** One of the [IdResults] codes. */
    @JvmField
    var scanStatus: Int = status

    /** The ID type chosen for this scan. */
    @JvmField
    var chosenIdType: IdScan.IdType? = null

    /** First or second ID of the session. */
    @JvmField
    var idCategory: IdCategory = IdCategory.FIRST

    /** Path of the captured side's image. */
    @JvmField
    var idImagePath: String? = null

    /** The captured image, Base64 encoded. */
    @JvmField
    var idImageBase64: String? = null

    /** Path of the face cropped from the front side, when the server returned one. */
    @JvmField
    var croppedFacePath: String? = null

    /** The ID type the server classified the image as. */
    @JvmField
    var classifiedIdType: String? = null

    /** Name of the classified document issue. */
    @JvmField
    var issueName: String? = null

    /** Year of the classified document issue. */
    @JvmField
    var issueYear: Int = 0

    /** Issuing country of the classified document. */
    @JvmField
    var countryCode: String? = null

    /** The server's classification message when the scan failed. */
    @JvmField
    var failReason: String? = null

    /** True when the document has no back side to capture. */
    @JvmField
    var skipBackIdCapture: Boolean = false

    // The Base64 image, cropped face path, issue details, country and failReason are not printed;
    // only the fields below are.
    override fun toString(): String {
        return ("IdScanResult{" +
                "resultCode=" + resultCode +
                ", scanStatus=" + scanStatus +
                ", idCategory=" + idCategory +
                ", chosenIdType=" + chosenIdType +
                ", classifiedIdType=" + classifiedIdType +
                ", idImagePath=" + idImagePath +
                ", skipBackIdCapture=" + skipBackIdCapture +
                '}')
    }
}

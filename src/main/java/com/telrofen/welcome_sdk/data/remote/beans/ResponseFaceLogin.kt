package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.results.FaceLoginResult

/**
 * Answer to a face login.
 *
 * @param transactionId id of the login attempt
 * @param customerId customer the face was matched to, null when none was
 * @param token session token of the matched customer
 * @param faceMatch whether the face matched a known customer
 * @param spoofAttempt whether the capture was judged a spoof
 * @param existingUser whether the customer was already enrolled
 * @param hasFaceMask whether a face mask was seen, null when it was not checked
 */
class ResponseFaceLogin(
    @JvmField val transactionId: String?,
    @JvmField val customerId: String?,
    @JvmField val interviewId: String?,
    @JvmField val interviewToken: String?,
    @JvmField val token: String?,
    @JvmField val faceMatch: Boolean,
    @JvmField val spoofAttempt: Boolean,
    @JvmField val existingUser: Boolean,
    @JvmField val hasFaceMask: Boolean?
) {
    /** An empty answer, for a login that could not be made. */
    constructor() : this(null, null, null, null, null, false, false, false, null)

    /** An answer that only carries the login attempt's id. */
    constructor(transactionId: String?) : this(transactionId, null, null, null, null, false, false, false, null)

    /** An answer decided on the device, carrying only whether the face matched. */
    constructor(faceMatch: Boolean) : this(null, null, null, null, null, faceMatch, false, false, null)
}

internal fun ResponseFaceLogin.toFaceLoginResult(): FaceLoginResult {
    return FaceLoginResult(
        faceMatch = faceMatch,
        customerId = customerId,
        interviewId = interviewId,
        interviewToken = interviewToken,
        sessionToken = token,
        transactionId = transactionId
    )
}

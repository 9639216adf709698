package com.telrofen.welcome_sdk.results

/**
 * Outcome of a selfie login: whether the face matched, and the identifiers of the customer and
 * session it matched.
 */
class FaceLoginResult @JvmOverloads constructor(
    @JvmField val faceMatch: Boolean,
    @JvmField val customerId: String? = null,
    @JvmField val interviewId: String? = null,
    @JvmField val interviewToken: String? = null,
    @JvmField val sessionToken: String? = null,
    @JvmField val transactionId: String? = null
) {
    /**
     * Leaves out interviewToken and sessionToken, so printing a login result never shows them.
     * This is not a BaseResult; a failed match shows only as faceMatch false.
     */
    override fun toString(): String {
        return ("FaceLoginResult{" +
                "faceMatch=" + faceMatch +
                ", customerId=" + customerId +
                ", interviewId=" + interviewId +
                ", transactionId=" + transactionId +
                '}')
    }
}

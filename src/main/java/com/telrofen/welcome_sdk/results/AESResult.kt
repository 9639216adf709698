package com.telrofen.welcome_sdk.results

/**
 * Result of the advanced electronic signature module: whether the documents were signed.
 */
class AESResult(resultCode: ResultCode, @JvmField val isDocumentSigned: Boolean) : BaseResult(resultCode) {
    /**
     * Both fields are included, so the signing outcome appears wherever the result is printed.
     */
    override fun toString(): String {
        return "AESResult{resultCode=$resultCode, isDocumentSigned=$isDocumentSigned}"
    }
}

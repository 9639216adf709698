package com.telrofen.welcome_sdk.results

/**
 * Data read from the NFC chip of an ID: the DG1 (machine readable zone) and DG2 (face photo)
 * groups, as JSON and as encoded data, and the encoded security object (SOD).
 */
class NfcScanResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    val dg1Json: String? = null,
    val dg1EncodedData: String? = null,
    val dg2Json: String? = null,
    val dg2EncodedData: String? = null,
    val sodEncodedData: String? = null
) : BaseResult(resultCode, error) {
    override fun toString(): String {
        return "NfcScanResult{resultCode=$resultCode, error=$error}"
    }
}

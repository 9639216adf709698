/*
 * Holds the outcome of ID processing: a ResultCode and nullable OCR data, which is a var and so
 * can be set after construction.
 */
package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IncodeWelcome

class IdProcessResult @JvmOverloads constructor(
    resultCode: ResultCode,
    var ocrData: IncodeWelcome.OCRData? = null
) : BaseResult(resultCode) {
    override fun toString(): String {
        return ("IdProcessResult{" +
                "ocrData='" + ocrData +
                '\''.toString() +
                ", resultCode=" + resultCode +
                '}')
    }
}

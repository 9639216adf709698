package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Data the backend read from a medical insurance card. The no-argument form is an empty card.
 */
class ResponseMedicalDoc(
    val rawData: String? = null,
    val member: String? = null,
    val memberId: String? = null,
    val provider: String? = null,
    val copayEr: String? = null,
    val copayOv: String? = null,
    val rxBin: String? = null,
    val rxPcn: String? = null
) : IResponseDocumentScan {

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseMedicalDoc {
            val raw = body.string()
            val json = JSONObject(raw)
            fun string(key: String): String? = if (json.isNull(key)) null else json.optString(key)
            return ResponseMedicalDoc(
                rawData = raw,
                member = string("member"),
                memberId = string("memberId"),
                provider = string("provider"),
                copayEr = string("copayEr"),
                copayOv = string("copayOv"),
                rxBin = string("rxBin"),
                rxPcn = string("rxPcn")
            )
        }
    }
}

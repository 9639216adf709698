package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Data the backend read from a medical insurance card; fields it lacks are empty. The
 * no-argument form is an empty card.
 */
class ResponseMedicalDoc(
    val rawData: String = "",
    val member: String = "",
    val memberId: String = "",
    val provider: String = "",
    val copayEr: String = "",
    val copayOv: String = "",
    val rxBin: String = "",
    val rxPcn: String = ""
) : IResponseDocumentScan {

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseMedicalDoc {
            // string() reads the whole body, so the same body cannot be parsed a second time.
            val raw = body.string()
            // Throws JSONException when the body is not a JSON object.
            val json = JSONObject(raw)
            // isNull is true for a missing key and for JSON null alike, so both give an empty
            // field. Numbers come back as their text.
            fun string(key: String): String = if (json.isNull(key)) "" else json.optString(key)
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

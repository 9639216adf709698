package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * A face template returned by the backend.
 *
 * @param templateBytes the template data, Base64
 * @param faceCode version of the template format
 */
class ResponseFaceTemplate(
    val templateBytes: String?,
    val faceCode: String?
) {
    /** The template data, Base64. */
    fun getTemplateData(): String? = templateBytes

    /** Version of the template format. */
    fun getTemplateVersion(): String? = faceCode

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseFaceTemplate {
            // templateBytes is read from "template" and faceCode from "version". A missing key or
            // a JSON null gives null for either.
            val json = JSONObject(body.string())
            return ResponseFaceTemplate(
                if (json.isNull("template")) null else json.optString("template"),
                if (json.isNull("version")) null else json.optString("version")
            )
        }
    }
}

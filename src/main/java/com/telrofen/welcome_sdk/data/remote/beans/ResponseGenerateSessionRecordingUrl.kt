package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Where a session recording is uploaded to.
 */
class ResponseGenerateSessionRecordingUrl(private val url: String?) {

    fun uploadUrl(): String? = url

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseGenerateSessionRecordingUrl {
            // A missing "url" or a JSON null gives null, so callers must check uploadUrl() before
            // uploading.
            val json = JSONObject(body.string())
            return ResponseGenerateSessionRecordingUrl(if (json.isNull("url")) null else json.optString("url"))
        }
    }
}

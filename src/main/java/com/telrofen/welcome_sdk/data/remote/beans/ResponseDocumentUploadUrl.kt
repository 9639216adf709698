package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Where a document to be signed is uploaded to.
 */
class ResponseDocumentUploadUrl(val url: String) {

    companion object {
        /**
         * url is an empty string, never null, when the key is missing.
         */
        @JvmStatic
        fun map(body: ResponseBody): ResponseDocumentUploadUrl =
            ResponseDocumentUploadUrl(JSONObject(body.string()).optString("url"))
    }
}

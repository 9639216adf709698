package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Answer to adding the NOM-151 archive of the signed documents.
 *
 * @param signature signature of the archive
 * @param archiveUrl where the archive can be downloaded
 */
class ResponseAddNOM151Archive(val signature: String?, val archiveUrl: String?) {

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseAddNOM151Archive {
            // body.string() reads the body to the end, so a response can be parsed only once.
            // isNull covers both a missing key and JSON null.
            val json = JSONObject(body.string())
            return ResponseAddNOM151Archive(
                if (json.isNull("signature")) null else json.optString("signature"),
                if (json.isNull("archiveUrl")) null else json.optString("archiveUrl")
            )
        }
    }
}

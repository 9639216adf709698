package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONArray

/**
 * Whether a feature is switched on for the session.
 */
class ResponseFeatureConfig(val featureName: String, val enabled: Boolean) {

    companion object {
        /** Reads a JSON array of `{"featureName": ..., "enabled": ...}` objects. */
        @JvmStatic
        fun parseList(body: ResponseBody): List<ResponseFeatureConfig> {
            // The body must be a top-level JSON array, else this throws. Non-object entries are
            // skipped. A missing featureName gives an empty string, and a missing enabled gives
            // false.
            val array = JSONArray(body.string())
            val list = ArrayList<ResponseFeatureConfig>(array.length())
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                list.add(ResponseFeatureConfig(item.optString("featureName"), item.optBoolean("enabled")))
            }
            return list
        }
    }
}

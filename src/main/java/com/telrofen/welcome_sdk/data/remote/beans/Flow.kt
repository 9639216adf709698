package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject
import timber.log.Timber

/**
 * A flow defined on the backend: its id, name and modules.
 */
class Flow(val id: String, val name: String, val modules: List<Module>) {

    companion object {
        /**
         * Unlike parseFlowOrNull, this throws on malformed JSON or a missing "_id".
         */
        @JvmStatic
        fun parse(body: ResponseBody): Flow = fromJson(JSONObject(body.string()))

        /** The flow read from [json], or null when it is not a valid flow. */
        @JvmStatic
        fun parseFlowOrNull(json: JSONObject): Flow? = try {
            fromJson(json)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        /**
         * Only "_id" is required. A missing name becomes an empty string, and a missing
         * "flowModules" becomes an empty list.
         */
        private fun fromJson(json: JSONObject): Flow {
            val modules = ArrayList<Module>()
            val array = json.optJSONArray("flowModules")
            if (array != null) {
                for (i in 0 until array.length()) {
                    // Non-object entries, and objects with no "key", are skipped; the rest keep
                    // their order.
                    array.optJSONObject(i)?.let { Module.parse(it) }?.let { modules.add(it) }
                }
            }
            return Flow(json.getString("_id"), json.optString("name"), modules)
        }
    }
}

package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.data.local.Region
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Regions the backend supports.
 */
class ResponseRegions(val regions: List<Region>) {

    companion object {
        /** Reads `{"regions": [{"label": ..., "code": ..., "emoji": ...}, ...]}`. */
        @JvmStatic
        fun parse(body: ResponseBody): ResponseRegions {
            // A body without a regions array gives an empty list rather than an error.
            val array = JSONObject(body.string()).optJSONArray("regions")
            val list = ArrayList<Region>()
            if (array != null) {
                for (i in 0 until array.length()) {
                    // Elements that are not objects are skipped. A missing label, code or emoji
                    // reads as empty.
                    val item = array.optJSONObject(i) ?: continue
                    list.add(Region(item.optString("label"), item.optString("code"), item.optString("emoji")))
                }
            }
            return ResponseRegions(list)
        }
    }
}

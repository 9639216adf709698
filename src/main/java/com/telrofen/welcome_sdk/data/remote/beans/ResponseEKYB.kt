package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Results of the business verification checks.
 */
class ResponseEKYB(val checks: List<EKYCResultCheck>) {

    companion object {
        /** Reads `{"checks": [...]}`, each element a check result. */
        @JvmStatic
        fun parse(body: ResponseBody): ResponseEKYB {
            // A missing "checks" array gives an empty list, and non-object elements are skipped,
            // so the list can be shorter than the array.
            val array = JSONObject(body.string()).optJSONArray("checks")
            val list = ArrayList<EKYCResultCheck>()
            if (array != null) {
                for (i in 0 until array.length()) {
                    array.optJSONObject(i)?.let { list.add(EKYCResultCheck.fromJson(it)) }
                }
            }
            return ResponseEKYB(list)
        }
    }
}

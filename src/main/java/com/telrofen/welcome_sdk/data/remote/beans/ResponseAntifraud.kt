package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Answer to the anti-fraud check of the onboarding.
 */
class ResponseAntifraud(val isSuccess: Boolean) {

    companion object {
        /**
         * A missing "success" reads as false, so the check counts as failed.
         */
        @JvmStatic
        fun parse(body: ResponseBody): ResponseAntifraud =
            ResponseAntifraud(JSONObject(body.string()).optBoolean("success"))
    }
}

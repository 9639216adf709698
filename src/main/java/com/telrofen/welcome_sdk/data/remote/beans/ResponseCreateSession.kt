package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * A video conference session created for the onboarding.
 *
 * @param sessionId id of the conference session
 * @param token token to join it with
 */
class ResponseCreateSession(val sessionId: String?, val token: String?) {

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseCreateSession {
            // A missing key or a JSON null gives null, never the text "null"; reading the body
            // uses it up.
            val json = JSONObject(body.string())
            return ResponseCreateSession(
                if (json.isNull("sessionId")) null else json.optString("sessionId"),
                if (json.isNull("token")) null else json.optString("token")
            )
        }
    }
}

package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Answer to starting or resuming an onboarding session.
 *
 * @param token session token for the following requests
 * @param onboardingId id to resume the onboarding with later
 */
class ResponseOnboardingStart(
    val token: String?,
    private val interviewId: String?,
    private val interviewCode: String?,
    val onboardingId: String?,
    val isOptInEnabled: Boolean,
    val optInCompanyName: String?
) {

    /** The response as the JSON object it was read from. */
    fun toJson(): String = JSONObject()
        .putOpt(KEY_TOKEN, token)
        .putOpt(KEY_INTERVIEW_ID, interviewId)
        .putOpt(KEY_INTERVIEW_CODE, interviewCode)
        .putOpt(KEY_ONBOARDING_ID, onboardingId)
        .put(KEY_OPT_IN_ENABLED, isOptInEnabled)
        .putOpt(KEY_OPT_IN_COMPANY_NAME, optInCompanyName)
        .toString()

    companion object {
        // toJson writes with these same keys and fromJson reads with them, so reading back toJson
        // gives the same values. Renaming a key changes both sides.
        private const val KEY_TOKEN = "token"
        private const val KEY_INTERVIEW_ID = "interviewId"
        private const val KEY_INTERVIEW_CODE = "interviewCode"
        private const val KEY_ONBOARDING_ID = "onboardingId"
        private const val KEY_OPT_IN_ENABLED = "optInEnabled"
        private const val KEY_OPT_IN_COMPANY_NAME = "optInCompanyName"

        // Reads the whole body once and throws JSONException when it is not a JSON object.
        @JvmStatic
        fun map(body: ResponseBody): ResponseOnboardingStart = fromJson(body.string())

        @JvmStatic
        fun fromJson(json: String): ResponseOnboardingStart {
            val obj = JSONObject(json)
            // A missing opt-in flag reads as false.
            return ResponseOnboardingStart(
                token = obj.optStringOrNull(KEY_TOKEN),
                interviewId = obj.optStringOrNull(KEY_INTERVIEW_ID),
                interviewCode = obj.optStringOrNull(KEY_INTERVIEW_CODE),
                onboardingId = obj.optStringOrNull(KEY_ONBOARDING_ID),
                isOptInEnabled = obj.optBoolean(KEY_OPT_IN_ENABLED),
                optInCompanyName = obj.optStringOrNull(KEY_OPT_IN_COMPANY_NAME)
            )
        }

        /**
         * Reads a value of the response in `args[0]`: the interview code when [first] and
         * [second] add up to 2, else the interview id. [third] is not used.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            // Throws ClassCastException when args[0] is another type.
            val response = args[0] as ResponseOnboardingStart
            // E.g. 1 and 1 give the interview code, while 0 and 1 give the interview id.
            return if (first + second == 2) response.interviewCode else response.interviewId
        }

        // Missing keys and JSON null both give null. This matches toJson, where putOpt leaves null
        // fields out.
        private fun JSONObject.optStringOrNull(key: String): String? =
            if (isNull(key)) null else optString(key)
    }
}

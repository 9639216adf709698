package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Questions the user answers on camera during the video selfie.
 */
class ResponseVideoSelfieQuestions(val questions: List<ResponseVideoSelfieQuestion>) {

    companion object {
        /** Reads `{"questions": [...]}`, each element a question object. */
        @JvmStatic
        fun parse(body: ResponseBody): ResponseVideoSelfieQuestions {
            // A body without a questions array gives an empty list rather than an error.
            val array = JSONObject(body.string()).optJSONArray("questions")
            val list = ArrayList<ResponseVideoSelfieQuestion>()
            if (array != null) {
                for (i in 0 until array.length()) {
                    // Elements that are not objects are skipped, so the list can be shorter than
                    // the array. Order is kept.
                    array.optJSONObject(i)?.let { list.add(ResponseVideoSelfieQuestion.fromJson(it)) }
                }
            }
            return ResponseVideoSelfieQuestions(list)
        }
    }
}

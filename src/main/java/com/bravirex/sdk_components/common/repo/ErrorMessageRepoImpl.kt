/*
 * Builds ErrorDetails from the language map that ErrorApi returns. Title and subtitle each fall
 * back to defaultKey on their own.
 */
package com.bravirex.sdk_components.common.repo

import com.bravirex.sdk_components.common.models.api.response.ApiResponse

internal class ErrorMessageRepoImpl(
    private val api: ErrorApi
) : ErrorMessageRepo {

    override suspend fun getLocalizedError(
        code: String,
        lang: String,
        defaultKey: String
    ): ErrorDetails? {
        // The map is fetched again on every call, and a failed fetch yields null.
        val response = api.getLocalizedErrors(lang)

        return if (response is ApiResponse.Success<Map<String, String>>) {
            val map = response.data

            // For example, if code E1 has no title but defaultKey generic has one, the title comes
            // from generic.
            val title = map["inputErrors.$code.title"]
                ?: map["inputErrors.$defaultKey.title"]

            val subtitle = map["inputErrors.$code.subTitle"]
                ?: map["inputErrors.$defaultKey.subTitle"]

            // The two fields may come from different keys, but if either is missing the result is
            // null.
            if (title != null && subtitle != null) {
                ErrorDetails(title, subtitle)
            } else null

        } else null
    }
}

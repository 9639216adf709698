/*
 * Result of an API call: either Success with non-null typed data, or Error carrying a
 * RequestErrorType.
 */
package com.bravirex.sdk_components.common.models.api.response

sealed class ApiResponse<out T> {
    class Success<out T : Any>(val data: T) :
        ApiResponse<T>()

    class Error(
        val requestErrorType: RequestErrorType,
        val errorMessage: String? = ""
    ) :
        ApiResponse<Nothing>()
}

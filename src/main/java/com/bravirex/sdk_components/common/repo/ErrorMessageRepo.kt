/*
 * Resolves a localized error title and subtitle from a code, a language and a fallback key.
 */
package com.bravirex.sdk_components.common.repo

internal interface ErrorMessageRepo {
    suspend fun getLocalizedError(
        code: String,
        lang: String,
        defaultKey: String
    ): ErrorDetails?
}

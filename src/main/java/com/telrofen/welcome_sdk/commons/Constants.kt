package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.modules.IdScan
import java.net.URI

/**
 * Settings of the capture backend the SDK talks to.
 *
 * The API URL is a setting, not a fixed address: it starts from the system property
 * [API_URL_PROPERTY] when that is set and is replaced by the SDK's initialisation.
 */
object Constants {

    /** System property that can give the initial [apiUrl]. */
    const val API_URL_PROPERTY = "com.telrofen.welcome_sdk.apiUrl"

    /** Base URL of the capture backend's REST API. */
    @JvmField
    var apiUrl: String = System.getProperty(API_URL_PROPERTY) ?: ""

    /** Host name of [apiUrl], empty when the URL has none. */
    @JvmStatic
    val serverHost: String
        get() = try {
            // This is recomputed on every read, so it follows later changes to apiUrl. A URL that
            // fails to parse, or that has no host part, gives an empty string instead of throwing.
            URI(apiUrl).host ?: ""
        } catch (e: Exception) {
            ""
        }

    /** Host names of the staging backends; errors reported from them are tagged as staging. */
    @JvmField
    var stagingHosts: List<String> = emptyList()

    /** Value of the API key header; empty when the SDK runs without an API key. */
    @JvmField
    var AUTH_HEADER_VALUE: String = ""

    /** Value of the header every request carries: the version of the API the SDK speaks. */
    const val DEFAULT_HEADER_VALUE = "1.0"

    /** Auto-capture mode used when a screen is started without one. */
    @JvmField
    val DEFAULT_UX_MODE: IdScan.AutocaptureUXMode = IdScan.AutocaptureUXMode(3)
}

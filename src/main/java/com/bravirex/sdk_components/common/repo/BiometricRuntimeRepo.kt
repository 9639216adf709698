/*
 * Stores voice text and returns it with every hyphen space-padded, e.g. "12-34" reads as "12 -
 * 34".
 */
package com.bravirex.sdk_components.common.repo

internal class BiometricRuntimeRepo {
    var voiceDataText: String? = null
        get() = field?.replace("-", " - ")
}

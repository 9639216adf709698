/*
 * Holds a localized error title and its subtitle text.
 */
package com.bravirex.sdk_components.common.repo

internal data class ErrorDetails(
    val title: String,
    val subtitle: String
)

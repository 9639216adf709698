/*
 * Names the regular and bold fonts that UIConfig carries.
 */
package com.bravirex.metamap_sdk.metadata

data class FontConfig(
    val regularFontName: String,
    val boldFontName: String
)

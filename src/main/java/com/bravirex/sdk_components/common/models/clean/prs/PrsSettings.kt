/*
 * Wraps a list of input strings, which the type allows to be empty.
 */
package com.bravirex.sdk_components.common.models.clean.prs

data class PrsSettings(
    val inputs: List<String>
)

/*
 * Carries icon and translation URI strings plus optional params, the only nullable field.
 */
package com.bravirex.sdk_components.common.models.clean.prs

data class PrsStep(
    val iconUri: String,
    val translationsUri: String,
    val params: String?
)

/*
 * Immutable pairing of a PrsStep with its PrsSettings, nested inside PrsConfig.
 */
package com.bravirex.sdk_components.common.models.clean.prs

data class PrsBuildConfig(
    val step: PrsStep,
    val settings: PrsSettings
)

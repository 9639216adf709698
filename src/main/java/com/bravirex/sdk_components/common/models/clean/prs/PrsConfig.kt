/*
 * Holds a PrsBuildConfig plus a build name, a version, and URI strings for results, settings and
 * step.
 */
package com.bravirex.sdk_components.common.models.clean.prs

data class PrsConfig(
    val buildConfig: PrsBuildConfig,
    val buildName: String,
    val resultsBuildUri: String,
    val settingsBuildUri: String,
    val stepBuildUri: String,
    val version: String
)

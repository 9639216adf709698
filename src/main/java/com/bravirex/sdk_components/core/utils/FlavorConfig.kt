package com.bravirex.sdk_components.core.utils

/**
 * The build variants of the SDK.
 */
enum class FlavorType {
    PROD,
    DEV
}

/**
 * Tells which variant this build of the SDK is. This library is the production build.
 */
object FlavorConfig {

    /**
     * Fixed, so getFlavor never returns DEV.
     */
    private val flavor = FlavorType.PROD

    fun getFlavor(): FlavorType = flavor
}

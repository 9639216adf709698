package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.Serializable

/**
 * The size and density of the screen, in pixels, and its brightness setting (0 to 255).
 */
@Serializable
internal data class ScreenData(
    val width: Int? = null,
    val height: Int? = null,
    val density: Float? = null,
    val densityDpi: Int? = null,
    val brightness: Int? = null,
)

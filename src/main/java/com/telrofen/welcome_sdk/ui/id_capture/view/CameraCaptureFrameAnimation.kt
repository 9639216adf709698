/*
 * Drives a spring animation from the animatable's current value up to the given height. Each
 * frame's value is copied into a shared float state, so anything reading that state follows the
 * animation as it runs.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Size

internal class CameraCaptureFrameAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val size: Size,
    private val spec: SpringSpec<Float>,
    private val state: MutableFloatState,
) {
    suspend fun animate() {
        // The call suspends until the value reaches the height. If the calling coroutine is
        // cancelled, it stops early and the state keeps the last value it was given.
        animatable.animateTo(
            targetValue = size.height,
            animationSpec = spec,
            // Mirrors every animation frame into the observed state.
            block = { state.floatValue = value },
        )
    }
}

/*
 * Springs a float toward a frame width, passing each intermediate value through
 * CameraCaptureFloatUpdater into a Compose float state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Size

internal object CameraCaptureAnimation {

    // Animates towards the frame width, mirroring every step into floatState.
    @JvmName("animateCameraCaptureFrameOne")
    internal suspend fun animateCameraCaptureFrame(
        animatable: Animatable<Float, AnimationVector1D>,
        size: Size,
        animationSpec: SpringSpec<Float>,
        floatState: MutableFloatState
    ) {
        // Suspends until the spring settles at size.width, starting from the animatable's current
        // value; another animateTo on the same animatable cancels this one.
        animatable.animateTo(
            targetValue = size.width,
            animationSpec = animationSpec,
            block = CameraCaptureFloatUpdater(floatState)
        )
    }
}

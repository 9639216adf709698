package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState

// Copies each animation frame's value into the first camera frame float state.
internal class CameraCaptureFloatUpdater(
    private val floatState: MutableFloatState
) : Function1<Animatable<Float, AnimationVector1D>, Unit> {
    override fun invoke(animatable: Animatable<Float, AnimationVector1D>) =
        updateCameraFrameFloatFirst(floatState, animatable.value)
}

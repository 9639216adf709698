package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.MutableFloatState

/** Stores the first of the two reported values in the fill-the-frame hint state. */
internal class FrameFillStateReporter(private val state: MutableFloatState) : (Float, Float) -> Unit {
    override fun invoke(horizontal: Float, vertical: Float) {
        updateFrameFill(state, horizontal)
    }
}

package com.telrofen.camera

/**
 * Stand-in for the state type of the separate camera library (com.telrofen.camera), which can't
 * be had: only the case its callers name.
 */
sealed class IncodeCameraState {
    /** The camera has not been set up yet. */
    object NotInitialized : IncodeCameraState()

    /** The camera delivers frames. */
    object Streaming : IncodeCameraState()
}

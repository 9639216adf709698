package com.telrofen.welcome_sdk.commons

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Tracks whether screen recording may start: it is in [ScreenRecordingInitState.Init] until the
 * user answered the screen capture request.
 */
class ScreenRecordingInitializer {

    sealed class ScreenRecordingInitState {
        /** The screen capture request has not been answered yet. */
        object Init : ScreenRecordingInitState()

        /** Screen capture was allowed. */
        object Granted : ScreenRecordingInitState()

        /** Screen capture was refused. */
        object Denied : ScreenRecordingInitState()
    }

    /**
     * StateFlow skips a value equal to the current one, and the states are single objects, so a
     * repeated answer emits nothing new.
     */
    private val mutableState = MutableStateFlow<ScreenRecordingInitState>(ScreenRecordingInitState.Init)

    /**
     * This is a read-only view, so only onPermissionResult changes the state.
     */
    val state: StateFlow<ScreenRecordingInitState> = mutableState.asStateFlow()

    /** Records the user's answer to the screen capture request. */
    fun onPermissionResult(granted: Boolean) {
        // A later answer overwrites the earlier one. Nothing moves the state back to Init.
        mutableState.value =
            if (granted) ScreenRecordingInitState.Granted else ScreenRecordingInitState.Denied
    }
}

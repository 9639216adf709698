package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState

import kotlinx.coroutines.flow.StateFlow

interface AudioPermissionHandler {

    val state: StateFlow<AudioPermissionState>

    /**
     * Returns true if the audio permission has been granted
     */
    fun isGranted(): Boolean {
        return state.value == AudioPermissionState.GRANTED
    }

    fun requestPermission()
}

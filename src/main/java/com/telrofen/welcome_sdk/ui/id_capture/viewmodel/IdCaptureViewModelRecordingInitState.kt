/*
 * Reports whether screen recording has moved past setup: true for every state except Init, false
 * for Init.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer

internal class IdCaptureViewModelRecordingInitState {

    suspend operator fun invoke(state: ScreenRecordingInitializer.ScreenRecordingInitState): Boolean {
        return state != ScreenRecordingInitializer.ScreenRecordingInitState.Init
    }
}

package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCameraState

import kotlinx.coroutines.flow.FlowCollector

// Forwards every camera state except NotInitialized to the downstream collector.
class StreamingFilterCollector<T>(
    private var collector: FlowCollector<IncodeCameraState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value !is IncodeCameraState.NotInitialized) {
            collector.emit(value as IncodeCameraState)
        }
    }

}

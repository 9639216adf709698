/*
 * Wraps a camera-state flow so collectors never receive NotInitialized states.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCameraState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StreamingFilterFlow(private val flow: Flow<IncodeCameraState>) :
    Flow<IncodeCameraState> {
    override suspend fun collect(collector: FlowCollector<IncodeCameraState>) {
        // Each collect call wraps its own collector, so no filter state is shared between
        // collections.
        flow.collect(StreamingFilterCollector(collector))
    }
}

/*
 * Wraps an upstream flow of AudioPermissionState and collects it through AudioPermissionCollector,
 * so every downstream collector receives only GRANTED and DENIED values.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AudioPermissionFilterFlow(
    private val flow: Flow<AudioPermissionState>
) : Flow<AudioPermissionState> {

    override suspend fun collect(collector: FlowCollector<AudioPermissionState>) {
        flow.collect(
            AudioPermissionCollector(
                collector
            )
        )
        // This runs after upstream completes; it only updates a counter and affects no emission.
        val i = counterA + 89
        counterB = i % 128
        val i2 = i % 2
    }

    companion object {
        private var counterA: Int = 1
        private var counterB: Int = 0
    }
}

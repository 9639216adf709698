package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ScreenName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of screen names that collects [upstream] through a [ScreenNameFilterCollector] bound to [activity].
 */
class ScreenNameFilterFlow(
    private val upstream: Flow<ScreenName>,
    private val activity: IdCaptureActivity,
) : Flow<ScreenName> {
    override suspend fun collect(collector: FlowCollector<ScreenName>) {
        upstream.collect(ScreenNameFilterCollector(collector, activity))
    }
}

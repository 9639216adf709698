package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ScreenName
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes a screen name on to [collector] only when a step is named ([ScreenName.UNUSED] names
 * none) and the [activity] is still shown.
 */
class ScreenNameFilterCollector(
    private val collector: FlowCollector<ScreenName>,
    private val activity: IdCaptureActivity,
) : FlowCollector<ScreenName> {
    override suspend fun emit(value: ScreenName) {
        // Nothing is reported while the activity is finishing, so a closing screen does not name a
        // step.
        if (value != ScreenName.UNUSED && !activity.isFinishing) {
            collector.emit(value)
        }
    }
}

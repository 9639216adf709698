package com.bravirex.sdk_components.core.utils.metamaptimer

/**
 * Receives the progress of a [MetaMapTicker].
 */
interface TimerCallback {
    /**
     * Whole seconds left until the end.
     */
    fun onTick(secondsRemaining: Long)

    fun onCountDownFinished()
}

package com.bravirex.sdk_components.core.utils.metamaptimer

/**
 * A countdown that can be started and cancelled, and that is told of each tick and of its end.
 */
interface MetaMapTicker {
    fun start()
    fun cancel()
    fun onTick(millisUntilFinished: Long)
    fun onFinish()
}

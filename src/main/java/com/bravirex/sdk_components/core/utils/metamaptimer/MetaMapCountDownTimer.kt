/*
 * Wraps an Android CountDownTimer so callers get the time left in whole seconds. start creates a
 * private TimerImpl, and its tick and finish events pass through this class to the TimerCallback.
 * Only one underlying timer exists at a time, and cancel discards it so the next start counts down
 * the full duration again.
 */
package com.bravirex.sdk_components.core.utils.metamaptimer

import android.os.CountDownTimer

/**
 * A timer that calls [onFinish] when [millisInFuture] ms is elapsed
 * [onTick] is called every [countdownInterval] ms
 */
internal class MetaMapCountDownTimer(
    _millisInFuture: Long,
    _countdownInterval: Long,
    val callback: TimerCallback
) : MetaMapTicker {

    val millisInFuture = _millisInFuture
    val countdownInterval = _countdownInterval
    private var timer: CountDownTimer? = null


    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the remainder, so 2999 ms left is reported as 2 seconds.
        callback.onTick(millisUntilFinished / 1000)
    }

    override fun onFinish() {
        callback.onCountDownFinished()
    }

    override fun cancel() {
        this.timer?.cancel()
        this.timer = null
    }

    override fun start() {
        // A second start while a timer exists is ignored; after the countdown finishes the field
        // stays set, so start does nothing until cancel is called.
        if (this.timer == null) {
            this.timer = TimerImpl(millisInFuture, countdownInterval)
            this.timer!!.start()
        }
    }

    private inner class TimerImpl(
        millisInFuture: Long,
        countDownInterval: Long
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            this@MetaMapCountDownTimer.onTick(millisUntilFinished)
        }

        override fun onFinish() {
            this@MetaMapCountDownTimer.onFinish()
        }
    }

}

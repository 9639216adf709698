/*
 * Error callback for face processing. invoke casts its argument to a nullable Throwable, reports
 * failure through activity.onProcessFaceComplete(false) and then logs the throwable with Timber.
 * The companion counters are shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.approve

import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class ApproveActivityProcessFace2(
    private val activity: ApproveActivity
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    companion object {
        private var counterA = 1
        private var counterB = 0
    }

    override fun invoke(p1: Any?): Any? {
        val i = counterB + 101
        counterA = i % 128
        val i1 = i % 2
        invoke(p1 as Throwable?)
        val unit = Unit
        val i2 = counterA + 39
        counterB = i2 % 128
        if (i2 % 2 != 0) {
            val i3 = 41 / 0
        }
        return unit
    }

    fun invoke(th: Throwable?) {
        val i = counterB + 59
        counterA = i % 128
        val i2 = i % 2
        // Completion is reported before logging, so the activity learns of the failure even if the
        // log call throws.
        this.activity.onProcessFaceComplete(false)
        Timber.e(th)
        val i3 = counterB + 29
        counterA = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
    }
}

/*
 * Success callback for face processing. Any ResponseProcessFace, including null, leads to
 * activity.onProcessFaceComplete(true), and the response content is never read. Counters in the
 * companion are shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.approve

import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace
import kotlin.jvm.internal.Lambda

internal class ApproveActivityProcessFace1(
    private val activity: ApproveActivity
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    companion object {
        private var counterA = 0
        private var counterB = 1
    }

    override fun invoke(p1: Any?): Any? {
        val i = counterB + 105
        counterA = i % 128
        val i1 = i % 2
        invoke(p1 as ResponseProcessFace?)
        val unit = Unit
        val i2 = counterB + 29
        counterA = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        return unit
    }

    /**
     * The nullable parameter means a null response still reports success.
     */
    fun invoke(responseProcessFace: ResponseProcessFace?) {
        val i = counterA + 51
        counterB = i % 128
        val i2 = i % 2
        this.activity.onProcessFaceComplete(true)
    }
}

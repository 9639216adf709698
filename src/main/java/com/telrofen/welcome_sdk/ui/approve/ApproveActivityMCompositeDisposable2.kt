/*
 * Zero-argument factory that returns a newly created CompositeDisposable on each call. invoke
 * delegates to createDisposable, and both update counters held in this single object.
 */
package com.telrofen.welcome_sdk.ui.approve

import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.internal.Lambda

internal object ApproveActivityMCompositeDisposable2 : Lambda<CompositeDisposable>(0), Function0<CompositeDisposable> {
    private var counterA = 1
    private var counterB = 0

    init {
        val i = counterA + 83
        counterB = i % 128
        if (i % 2 != 0) {
            val i2 = 0 / 0
        }
    }

    /**
     * Creates the instance first and then updates the counters. The counters have no effect on the
     * returned value.
     */
    fun createDisposable(): CompositeDisposable {
        val disposable = CompositeDisposable()
        val i = counterB + 37
        counterA = i % 128
        val i2 = i % 2
        return disposable
    }

    override fun invoke(): CompositeDisposable {
        val i = counterB + 125
        counterA = i % 128
        val disposable: CompositeDisposable
        if (i % 2 == 0) {
            disposable = createDisposable()
            val i2 = 77 / 0
        } else {
            disposable = createDisposable()
        }
        return disposable
    }
}

/*
 * Continuation for IdCaptureViewModel.proceedWithNextSideCapture: on resume it stores the result,
 * flags the label and calls that method again with itself, so the call carries on from where it
 * suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProceedWithNextSideCaptureContinuation(private val model: IdCaptureViewModel, continuation: Continuation<*>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    var result: Any? = null
    var label = 0
    var spilledValue: Any? = null
    public override fun invokeSuspend(o: Result<Any?>): Any? {
        this.result = o
        // Marks the continuation as resumed so the state machine reuses it.
        this.label = this.label or Integer.MIN_VALUE
        // The returned value is whatever proceedWithNextSideCapture yields on this pass, either
        // its result or a suspension marker.
        return model.proceedWithNextSideCapture(this)
    }
}

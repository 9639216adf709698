/*
 * Holds the saved locals of a suspended IdCaptureRepository.processAndReturnResult call. When
 * resumed, it calls that method again, passing itself, so the work continues from where it
 * stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.id_capture

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProcessAndReturnResultContinuation(
    private val repository: IdCaptureRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var state1: Any? = null

    var state2: Any? = null

    var state3: Any? = null

    var state4: Any? = null

    var state5: Any? = null

    var state6: Any? = null

    var state7: Any? = null

    var state8: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing with Int.MIN_VALUE sets only the sign bit and leaves the step number in the low
        // bits unchanged.
        label = label or Int.MIN_VALUE
        // Re-enters the state machine; the saved state is read back from this continuation.
        return repository.processAndReturnResult(null, null, null, null, null, null, null, this)
    }
}

/*
 * Sends a module's result to a caller-supplied RxJava subject, then sets a state flow observers
 * watch to learn the result is out. Cancelled and emulator-detected results go out at once. In
 * workflow mode the result waits until the SDK's workflow processing returns the next node, which
 * then goes onto the next-module bus.
 */
package com.telrofen.welcome_sdk.ui

import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.FlowType
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.subjects.Subject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal abstract class BaseViewModel : ViewModel() {
    /**
     * Starts false and is only ever set to true, never reset.
     */
    private val mutableResultProcessed = MutableStateFlow(false)
    val moduleResultProcessedState: StateFlow<Boolean> = mutableResultProcessed
    /**
     * When non-null, used in place of the global instance on every access.
     */
    var iwTestInstance: IncodeWelcome? = null
    private val incodeWelcome: IncodeWelcome
        get() {
            return iwTestInstance ?: IncodeWelcome.getInstance()
        }

    fun <R : BaseResult> publishResult(
        resultSubject: Subject<R>,
        result: R
    ) {
        // These two codes skip workflow processing even in workflow mode.
        if (result.resultCode == ResultCode.USER_CANCELLED || result.resultCode == ResultCode.EMULATOR_DETECTED) {
            publishResultAndCloseScreen(resultSubject, result)
        } else if (incodeWelcome.flowType == FlowType.WORKFLOW) {
            processWorkflow(fun(workflowNode: ResponseWorkflowNode?) {
                // Published before the next node is emitted. A null node emits nothing further.
                publishResultAndCloseScreen(resultSubject, result);
                workflowNode?.let { incodeWelcome.nextWorkflowModuleBus.onNext(it) }
            })
        } else {
            publishResultAndCloseScreen(resultSubject, result)
        }
    }

    private fun processWorkflow(function: Function1<ResponseWorkflowNode?, Unit>) {
        // The method reference adapts the callback to the type processWorkflowNode expects.
        incodeWelcome.processWorkflowNode(function::invoke)
    }

    private fun <R : BaseResult> publishResultAndCloseScreen(subject: Subject<R>, result: R) {
        subject.onNext(result)
        mutableResultProcessed.update { true }
    }
}

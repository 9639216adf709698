package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.FlowType
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.subjects.Subject

/**
 * Presenter of a module's screen: hands the module's result to the SDK and closes the screen.
 *
 * In a server workflow the SDK asks the server for the next node before the result goes out, and
 * passes that node on once the screen closed. A cancelled run or a detected emulator ends the
 * module at once.
 */
abstract class BaseModulePresenter(private val view: BaseView) : BasePresenter {

    /** Publishes the module's result on its bus and closes the screen. */
    open fun <R : BaseResult> publishResult(resultSubject: Subject<R>, result: R) {
        // Cancel and emulator end the module at once, without asking the server for the next node.
        if (result.resultCode == ResultCode.USER_CANCELLED || result.resultCode == ResultCode.EMULATOR_DETECTED) {
            publishResultAndCloseScreen(resultSubject, result)
        } else if (IncodeWelcome.getInstance().flowType == FlowType.WORKFLOW) {
            // The result goes out only once the server answered, so in a workflow the screen stays
            // open until then.
            IncodeWelcome.getInstance().processWorkflowNode { workflowNode: ResponseWorkflowNode? ->
                publishResultAndCloseScreen(resultSubject, result)
                // The next node goes out after the result and the close, so listeners see this
                // module end first. A null node moves nothing on.
                workflowNode?.let { IncodeWelcome.getInstance().nextWorkflowModuleBus.onNext(it) }
            }
        } else {
            publishResultAndCloseScreen(resultSubject, result)
        }
    }

    /**
     * Publishes the result of one side of an ID. When [isBackSidePending] the module goes on with
     * the back side, so the result goes out without moving the workflow on.
     */
    @JvmOverloads
    fun publishIdScanResult(
        resultSubject: Subject<IdScanResult>,
        result: IdScanResult,
        isBackSidePending: Boolean = false
    ) {
        // Back side still to come: skip the workflow step, which runs when the last side is
        // published.
        if (isBackSidePending) {
            publishResultAndCloseScreen(resultSubject, result)
        } else {
            publishResult(resultSubject, result)
        }
    }

    private fun <R : BaseResult> publishResultAndCloseScreen(subject: Subject<R>, result: R) {
        // Result first, then close; every path keeps this order.
        subject.onNext(result)
        view.closeScreen()
    }
}

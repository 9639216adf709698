/*
 * Wraps a callback as a function object: invoke goes through performAction to onAction. The parity
 * of flag, which the companion shares across all instances, decides whether an exception follows
 * the callback.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

internal class IncodeSnackbarAction(
    private val onAction: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // The parity of the rolling counter selects the branch taken.
        flag = counter + 45
        flag = flag % 128
        // With counter at 0, flag is 45, which is odd, so this path reaches onAction without
        // throwing.
        if (flag % 2 == 0) {
            performAction()
            throw NullPointerException()
        } else {
            performAction()
        }
    }

    fun performAction() {
        flag = counter + 5
        flag = flag % 128
        if (flag % 2 == 0) {
            onAction()
            throw ArithmeticException("/ by zero")
        } else {
            onAction()
        }
    }

    companion object {
        private var flag = 1
        private var counter = 0
    }
}

/*
 * Acts as a snackbar action that does nothing visible: calling it only updates two private
 * counters, and their parity decides whether an exception is thrown.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

internal object PreviewIncodeSnackbarAction : () -> Unit {

    override fun invoke() {
        // The parity of the rolling counters selects the branch taken.
        flag = counter + 71
        flag = flag % 128
        if (flag % 2 == 0) {
            performAction()
            throw ArithmeticException("/ by zero")
        } else {
            performAction()
            flag = counter + 99
            flag = flag % 128
            if (flag % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    fun performAction() {
        counter = flag + 47
        counter = counter % 128
    }

    private var flag = 1

    private var counter = 0

    init {
        // This runs after flag is set to 1, so counter becomes 82, which is even, and no exception
        // is thrown.
        counter = flag + 81
        counter = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
    }

}

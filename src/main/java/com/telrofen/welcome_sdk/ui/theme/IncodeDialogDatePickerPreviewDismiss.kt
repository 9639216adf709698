/*
 * A dismiss callback that does nothing beyond updating two counters, exposed through one shared
 * instance.
 */
package com.telrofen.welcome_sdk.ui.theme

internal class IncodeDialogDatePickerPreviewDismiss : () -> Unit {
    override fun invoke() {
        val r1 = previewCounterWrap + 47
        previewCounter = r1 % 128
        invokeNothing()
        val r2 = previewCounter + 63
        previewCounterWrap = r2 % 128
        if (r2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    fun invokeNothing() {
        val r1 = previewCounter + 1
        previewCounterWrap = r1 % 128
    }

    companion object {
        private var previewCounterWrap: Int = 0
        private var previewCounter: Int = 1

        @JvmField
        val instance = IncodeDialogDatePickerPreviewDismiss()

        init {
            val r1 = previewCounterWrap + 91
            previewCounter = r1 % 128
            if (r1 % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}

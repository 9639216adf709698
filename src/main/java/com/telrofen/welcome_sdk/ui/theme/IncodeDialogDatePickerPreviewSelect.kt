/*
 * A date-selection callback that ignores the date it receives; only the class's counters change.
 */
package com.telrofen.welcome_sdk.ui.theme

internal class IncodeDialogDatePickerPreviewSelect : (Long?) -> Unit {
    override fun invoke(date: Long?) {
        val r1 = previewCounter + 59
        previewCounterWrap = r1 % 128
        selectDate(date)
        val r2 = previewCounter + 27
        previewCounterWrap = r2 % 128
        if (r2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    fun selectDate(date: Long?) {
        val r1 = previewCounter + 75
        previewCounterWrap = r1 % 128
    }

    companion object {
        private var previewCounter: Int = 1

        /**
         * Built before previewCounterWrap is initialized, which has no effect because the
         * constructor reads no counters.
         */
        @JvmField
        val instance = IncodeDialogDatePickerPreviewSelect()

        private var previewCounterWrap: Int = 0

        init {
            val r1 = previewCounter + 19
            previewCounterWrap = r1 % 128
        }
    }
}

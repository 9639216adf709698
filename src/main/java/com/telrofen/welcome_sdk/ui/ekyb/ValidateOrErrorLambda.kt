/*
 * Checks a single form item against a shared flag. An item that passes isValidString has its error
 * cleared; a failing item sets the flag to false and shows its error message. The lambda only ever
 * writes false, so the flag keeps the caller's starting value unless some item fails.
 */
package com.telrofen.welcome_sdk.ui.ekyb

import com.telrofen.welcome_sdk.views.IncodeFormItem
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class ValidateOrErrorLambda(private val valid: Ref.BooleanRef) : Lambda<Unit>(1), (IncodeFormItem) -> Unit {
    companion object {
        private var validateStep = 1
        private var validateRound = 0
    }

    override fun invoke(it: IncodeFormItem) {
        val round = validateRound + 125
        validateStep = round % 128
        if (round % 2 == 0) {
            it.isValidString()
            throw NullPointerException()
        }
        if (it.isValidString()) {
            it.removeError()
            val step = validateStep + 37
            validateRound = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return
        }
        // No path sets this back to true, so one failing item makes the whole result invalid.
        valid.element = false
        it.showErrorMessage()
    }
}

package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import android.util.Patterns
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.ActionEvent
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType

/**
 * A question answered with typed text: the answer is checked against its [TextInputType] when the
 * user goes on, and only a valid answer is handed on.
 */
internal class FormsTextInputViewModel(
    uiState: FormsTextInputUiState
) : BaseFormsViewModel<FormsTextInputUiState>(uiState) {

    fun onTextChanged(text: String) {
        // Clearing actionEvent lets the screen's effect fire again on the next valid click.
        _state.value = _state.value.copy(answer = text, showErrorMessage = false, actionEvent = null)
    }

    fun onButtonClicked() {
        val current = _state.value
        _state.value = if (isValidAnswer(current.textInputType, current.answer)) {
            // Only the trimmed text is submitted, and the field then shows it trimmed.
            current.copy(answer = current.answer.trim(), showErrorMessage = false, actionEvent = ActionEvent.SUBMIT)
        } else {
            current.copy(showErrorMessage = true, actionEvent = null)
        }
    }

    companion object {
        private const val CPF_LENGTH = 11

        /** True when [answer] is a valid answer of the [type]. */
        @JvmStatic
        fun isValidAnswer(type: TextInputType, answer: String): Boolean {
            // Every check runs on the trimmed text, so surrounding spaces never fail an answer.
            val value = answer.trim()
            return when (type) {
                TextInputType.DEFAULT, TextInputType.TEXT -> value.isNotEmpty()
                TextInputType.EMAIL -> Patterns.EMAIL_ADDRESS.matcher(value).matches()
                // Char.isDigit accepts any Unicode digit, not only '0' to '9'.
                TextInputType.NUMBER -> value.isNotEmpty() && value.all(Char::isDigit)
                TextInputType.CPF -> isValidCpf(value)
            }
        }

        /**
         * A CPF is eleven digits, written with or without its dots and dash; the last two are
         * check digits of the ones before, and a number of one repeated digit is not a CPF.
         */
        @JvmStatic
        fun isValidCpf(cpf: String): Boolean {
            // Only the set of characters is checked, not where the dots and dash stand.
            // "123-456.789.09" passes this step.
            if (!cpf.all { it.isDigit() || it == '.' || it == '-' }) {
                return false
            }
            val digits = cpf.filter(Char::isDigit).map { it - '0' }
            // A number of one repeated digit passes the check-digit arithmetic, which is why it is
            // rejected here. For example, 111.111.111-11 yields check digits 1 and 1.
            if (digits.size != CPF_LENGTH || digits.distinct().size == 1) {
                return false
            }
            // Indices 9 and 10 are the check digits. The second one is computed over the first ten
            // digits, which include the first check digit.
            return checkDigit(digits, 9) == digits[9] && checkDigit(digits, 10) == digits[10]
        }

        // Weights count down from count + 1 to 2; the digit is 11 minus the sum modulo 11, or 0.
        private fun checkDigit(digits: List<Int>, count: Int): Int {
            // For 1,2,3,4,5,6,7,8,9 with weights 10 down to 2, the sum is 210. 210 % 11 = 1 and 11
            // - 1 = 10, so the digit is 0. The second digit then comes out as 9, giving
            // 123.456.789-09.
            val sum = (0 until count).sumOf { digits[it] * (count + 1 - it) }
            val rest = 11 - sum % 11
            // sum % 11 lies in 0..10, so rest lies in 1..11. Both 10 and 11 map to 0.
            return if (rest >= 10) 0 else rest
        }
    }
}

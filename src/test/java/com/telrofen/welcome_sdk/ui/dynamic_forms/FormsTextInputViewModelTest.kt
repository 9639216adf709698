package com.telrofen.welcome_sdk.ui.dynamic_forms

import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.ActionEvent
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsTextInputViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The dynamic forms' text question checks its answer against the question's input type before
 * the form may send it.
 */
@RunWith(RobolectricTestRunner::class)
class FormsTextInputViewModelTest {

    private fun viewModel(type: TextInputType, inputType: DynamicForms.InputType) = FormsTextInputViewModel(
        FormsTextInputUiState(id = "q1", questionText = "Question", formInputType = inputType, textInputType = type)
    )

    @Test
    fun cpfIsSentOnlyWhenItsCheckDigitsMatch() {
        val model = viewModel(TextInputType.CPF, DynamicForms.InputType.CPF)

        model.onTextChanged("529.982.247-26")
        model.onButtonClicked()
        assertTrue(model.state.value.showErrorMessage)
        assertNull(model.state.value.actionEvent)

        model.onTextChanged("529.982.247-25")
        assertFalse(model.state.value.showErrorMessage)
        model.onButtonClicked()
        assertEquals(ActionEvent.SUBMIT, model.state.value.actionEvent)
        assertEquals("529.982.247-25", model.state.value.answer)

        assertFalse(FormsTextInputViewModel.isValidCpf("111.111.111-11"))
        assertFalse(FormsTextInputViewModel.isValidCpf("5299822472"))
    }

    @Test
    fun emailNumberAndTextAnswersAreChecked() {
        val email = viewModel(TextInputType.EMAIL, DynamicForms.InputType.EMAIL)
        email.onTextChanged("user@")
        email.onButtonClicked()
        assertTrue(email.state.value.showErrorMessage)
        email.onTextChanged(" user@example.com ")
        email.onButtonClicked()
        assertEquals(ActionEvent.SUBMIT, email.state.value.actionEvent)
        assertEquals("user@example.com", email.state.value.answer)

        assertFalse(FormsTextInputViewModel.isValidAnswer(TextInputType.NUMBER, "12a"))
        assertTrue(FormsTextInputViewModel.isValidAnswer(TextInputType.NUMBER, "0042"))
        assertFalse(FormsTextInputViewModel.isValidAnswer(TextInputType.TEXT, "   "))
        assertTrue(FormsTextInputViewModel.isValidAnswer(TextInputType.DEFAULT, "Lisbon"))
    }
}

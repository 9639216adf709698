package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.bravirex.metamap_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.ActionEvent
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.BottomButtonContainer
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsTextInputViewModel

/**
 * A question answered with typed text; the answer is handed to [onSubmit] once it passed its check.
 */
@Composable
internal fun FormsTextInputScreen(
    model: FormsTextInputViewModel,
    isCaptureStep: Boolean,
    isLoading: Boolean,
    onSubmit: (FormsTextInputUiState) -> Unit
) {
    // Reading `.value` here makes the screen recompose on every state change from the view model.
    val state = model.state.collectAsState().value
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(text = state.questionText, style = IncodeLegacyTheme.Typography.title)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.onboard_sdk_document_dynamic_forms_input_text_subtitle),
            style = IncodeLegacyTheme.Typography.subtitle.copy(color = IncodeLegacyTheme.Color.textSecondary),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The field shows the view model's answer, so every keystroke goes through onTextChanged.
        // That call also clears the error and any pending submit.
        BasicTextField(
            value = state.answer,
            onValueChange = model::onTextChanged,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardTypeOf(state.textInputType)),
            textStyle = IncodeLegacyTheme.Typography.body.copy(fontWeight = FontWeight.SemiBold),
            modifier = Modifier
                .fillMaxWidth()
                .border(2.dp, IncodeLegacyTheme.Color.border, RoundedCornerShape(8.dp))
                .padding(16.dp),
        )
        // The message hides again on the next keystroke, because onTextChanged resets
        // showErrorMessage.
        AnimatedVisibility(visible = state.showErrorMessage) {
            Text(
                text = stringResource(R.string.onboard_sdk_document_dynamic_forms_text_input_error),
                style = IncodeLegacyTheme.Typography.body,
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // hasAnswer only tests for non-blank text. Whether the answer is valid for its type is
        // decided in onButtonClicked.
        BottomButtonContainer(isCaptureStep, isLoading, state.hasAnswer()) { model.onButtonClicked() }
    }

    // The effect reruns only when actionEvent changes. A second valid click leaves it at SUBMIT,
    // so onSubmit is not called again until an edit resets it to null. The state handed over holds
    // the trimmed answer.
    LaunchedEffect(state.actionEvent) {
        if (state.actionEvent == ActionEvent.SUBMIT) {
            onSubmit(state)
        }
    }
}

/**
 * The keyboard is only a hint and checks nothing; the check is isValidAnswer. Because this is an
 * exhaustive `when` over the enum, a new TextInputType will not compile until it is mapped here.
 */
private fun keyboardTypeOf(type: TextInputType): KeyboardType = when (type) {
    TextInputType.EMAIL -> KeyboardType.Email
    TextInputType.NUMBER, TextInputType.CPF -> KeyboardType.Number
    TextInputType.DEFAULT, TextInputType.TEXT -> KeyboardType.Text
}

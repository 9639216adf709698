/*
 * Shows a phone-number question from a dynamic form: a title, a fixed subtitle, a bordered input
 * with an optional flag emoji, an error line that animates in and out, and bottom buttons. State
 * comes from the view model's state flow, and the composables only read it. Each text edit goes
 * back through onTextChanged, and a button press goes through onButtonClicked. When the state's
 * action event becomes SUBMIT, the whole state is passed to onStateChanged. The input keeps the
 * plain answer as its value and formats only what is drawn, using the device country code and an
 * injected PhoneNumberUtil.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.commons.utils.LocaleUtils
import com.telrofen.welcome_sdk.ui.dynamic_forms.PhoneNumberVisualTransformation
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.ActionEvent
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.BottomButtonContainer
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.EmojiView
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsPhoneInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.PreviewData
import com.bravirex.metamap_sdk.R
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.compose.koinInject


/**
 * The button visibility flags come from the caller, while whether the primary button is enabled
 * comes from the state. onStateChanged is called only for a SUBMIT event.
 */
@Composable
internal fun FormsPhoneInputScreen(
    vm: FormsPhoneInputViewModel,
    isPrimaryButtonVisible: Boolean,
    isSecondaryButtonVisible: Boolean,
    onStateChanged: (FormsPhoneInputUiState) -> Unit
) {
    // Reading .value here subscribes the whole screen, so every new state from the view model
    // recomposes all of it.
    val state = vm.state.collectAsState().value
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
    ) {
        Text(
            text = state.questionText,
            style = IncodeLegacyTheme.Typography.title,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.onboard_sdk_document_dynamic_forms_input_text_subtitle),
            style = IncodeLegacyTheme.Typography.subtitle.copy(
                color = IncodeLegacyTheme.Color.secondaryText,
            ),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Only the new text goes to the view model, and the selection in newState is dropped. The
        // field rebuilds its own selection from state.answer on the next recomposition.
        PhoneTextField(state) { newState ->
            vm.onTextChanged(newState.text)
        }
        // Follows showErrorMessage directly, so the view model alone decides when the error
        // appears and when it hides.
        AnimatedVisibility(visible = state.showErrorMessage) {
            Text(
                text = stringResource(R.string.onboard_sdk_document_dynamic_forms_phone_input_error),
                style = IncodeLegacyTheme.Typography.body,
            )
        }
        // Takes the leftover height of the Column, which pushes the button container to the
        // bottom.
        Spacer(modifier = Modifier.weight(1f))
        // The primary button stays disabled until the state reports an answer.
        val isPrimaryButtonEnabled = state.hasAnswer()
        BottomButtonContainer(
            isPrimaryButtonVisible,
            isSecondaryButtonVisible,
            isPrimaryButtonEnabled,
        ) { vm.onButtonClicked() }
    }

    // Keying the effect on the event value means it runs again only when the event changes. Two
    // SUBMIT states in a row fire the callback once.
    val actionEvent = state.actionEvent
    // Hands the current state back to the caller once it asks to submit.
    LaunchedEffect(actionEvent) {
        if (state.actionEvent == ActionEvent.SUBMIT) {
            onStateChanged(state)
        }
    }
}

/**
 * Builds the view model from PreviewData, hides both buttons and ignores submissions.
 */
@Preview
@Composable
private fun Preview_FormsPhoneInputScreen() {
    FormsPhoneInputScreen(
        PreviewData.getFormsPhoneInputViewModel(
            LocalContext.current,
        ),
        false,
        false,
        {},
    )
}


/**
 * Draws the answer from the state and passes raw edits upward without keeping any text of its own.
 */
@Composable
private fun PhoneTextField(
    state: FormsPhoneInputUiState,
    onValueChange: (TextFieldValue) -> Unit,
) {
    // The same shape is used for the border and the background so their corners line up.
    val shape = RoundedCornerShape(8.dp)
    Row(
        modifier = Modifier
            .border(
                2.dp,
                IncodeLegacyTheme.Color.border,
                shape,
            )
            .padding(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // With no flag emoji, the text field starts at the left edge with no gap.
        state.flagEmoji?.let {
            EmojiView(it, IncodeLegacyTheme.Typography.body)
            Spacer(modifier = Modifier.width(8.dp))
        }
        // Kept across recompositions so the field keeps the same interaction source.
        val interactionSource = remember { MutableInteractionSource() }
        // The value is rebuilt on every recomposition with the cursor at the end; for an answer
        // "555" the selection is TextRange(3). A cursor placed mid-text therefore returns to the
        // end after each edit.
        BasicTextField(
            value = TextFieldValue(state.answer, TextRange(state.answer.length)),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            onValueChange = onValueChange,
            visualTransformation = PhoneNumberVisualTransformation(
                countryCode = LocaleUtils.getCountryCode(LocalContext.current),
                phoneNumberUtil = koinInject<PhoneNumberUtil>(),
            ),
            interactionSource = interactionSource,
            singleLine = true,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    IncodeLegacyTheme.Color.inputBackground,
                    shape,
                ),
            textStyle = IncodeLegacyTheme.Typography.body
                .copy(
                    fontWeight = FontWeight.SemiBold,
                ),
        )
    }
}

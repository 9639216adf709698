/*
 * Renders a yes/no question in Jetpack Compose, driven by the state flow of a FormsYesNoViewModel.
 * FormsYesNoScreen collects that state and shows the question text, a fixed subtitle and two radio
 * options. Each tap goes back to the model through onAnswerSelected(true or false), and the
 * updated state then marks the chosen option. The continue button is enabled once the state
 * reports an answer, and pressing it passes the current state to onSubmit. AnswerOption lays out
 * one radio row, and a preview shows the screen with sample data.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.extensions.isNo
import com.telrofen.welcome_sdk.commons.extensions.isYes
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.BottomButtonContainer
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsYesNoViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.PreviewData
import com.bravirex.metamap_sdk.R

@Composable
internal fun FormsYesNoScreen(
    model: FormsYesNoViewModel,
    enabled: Boolean,
    showNext: Boolean,
    onSubmit: (FormsYesNoUiState) -> Unit,
) {
    // Each new emission from the model recomposes the screen, so value always holds the latest
    // snapshot, including the one the continue lambda submits.
    val value by model.state.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = value.questionText,
            style = IncodeLegacyTheme.Typography.heading,
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.onboard_sdk_document_dynamic_forms_single_select_subtitle),
            style = IncodeLegacyTheme.Typography.body.copy(
                color = IncodeLegacyTheme.Color.subtitle(),
            ),
        )

        Spacer(Modifier.height(8.dp))

        // Neither option keeps selection state of its own; it follows the model's answer, so a tap
        // only shows once onAnswerSelected has produced new state.
        AnswerOption(
            text = stringResource(R.string.onboard_sdk_results_yes),
            selected = value.answer.isYes(),
            onClick = {
                model.onAnswerSelected(true)
            },
        )
        AnswerOption(
            text = stringResource(R.string.onboard_sdk_results_no),
            selected = value.answer.isNo(),
            onClick = {
                model.onAnswerSelected(false)
            },
        )
        // Takes the column's leftover height, so the button container is placed after this gap
        // rather than directly under the options.
        Spacer(Modifier.weight(1f))

        // buttonEnabled depends on hasAnswer, so onSubmit cannot fire before a choice is made.
        BottomButtonContainer(
            isCaptureStep = enabled,
            buttonLoading = showNext,
            buttonEnabled = value.hasAnswer(),
            onContinueClicked = { onSubmit.invoke(value) },
        )
    }
}

/**
 * The opt-in covers LocalMinimumInteractiveComponentEnforcement, which is experimental in Material
 * 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnswerOption(text: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Turning off minimum interactive size enforcement drops the RadioButton's default
        // enlarged touch area, which keeps each row compact. Only the 4.dp padding and the Row's
        // own 8.dp spacing remain around it.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            RadioButton(
                selected = selected,
                onClick = onClick,
                modifier = Modifier.padding(vertical = 4.dp),
            )
        }

        Spacer(Modifier.width(10.dp))

        Text(
            text = text,
            style = IncodeLegacyTheme.Typography.body,
        )
    }
}

@Preview
@Composable
private fun Preview_FormsYesNoScreen() {
    // Uses the sample view model from PreviewData, with both flags set to false.
    FormsYesNoScreen(
        model = PreviewData.getFormsYesNoViewModel(),
        enabled = false,
        showNext = false,
        onSubmit = {},
    )
}

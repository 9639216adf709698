/*
 * Shows one date question of a dynamic form as a Compose column: the question text from the
 * model's state, a fixed subtitle, and a bordered field with the formatted answer that asks the
 * model to open a date picker when tapped. State flows one way from the model's state stream into
 * the UI, and taps and picker results go back to the model as calls. The bottom button container
 * gets the state's hasAnswer() result, and its action passes the current state to onStartEddo.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.BottomButtonContainer
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsDateInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.PreviewData
import com.telrofen.welcome_sdk.ui.theme.IncodeDialogDatePicker
import com.bravirex.metamap_sdk.R

@Composable
internal fun FormsDateInputScreen(
  model: FormsDateInputViewModel,
  showLogo: Boolean,
  showCancel: Boolean,
  onStartEddo: (FormsDateInputUiState) -> Unit,
) {
  // collectAsState recomposes this screen on each new state the model emits, and value reads the
  // state for this composition.
  val state = model.state.collectAsState().value
  Column(
    modifier =
      Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(horizontal = 16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = state.questionText,
      style = IncodeLegacyTheme.Typography.title,
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
      text =
        stringResource(
          id = R.string.onboard_sdk_document_dynamic_forms_input_text_subtitle,
        ),
      style = IncodeLegacyTheme.Typography.subtitle.copy(color = IncodeLegacyTheme.Color.textSecondary),
    )
    Spacer(modifier = Modifier.height(8.dp))

    // Keying remember on model keeps the same click lambda across recompositions and builds a new
    // one only when a different model is passed in.
    val onDateClick = remember(model) { { model.onDateTextClicked() } }
    val borderModifier =
      Modifier
        .fillMaxWidth()
        .border(
          2.dp,
          IncodeLegacyTheme.Color.incTurtleGreen,
          RoundedCornerShape(8.dp),
        ).clickable(onClick = onDateClick)
        .padding(16.dp, 16.dp)
    val formattedDateTextStyle = IncodeLegacyTheme.Typography.body.copy(fontWeight = FontWeight.SemiBold)
    Text(
      text = state.answerFormatted,
      modifier = borderModifier,
      style = formattedDateTextStyle,
    )

    // Weight 1f gives the spacer the leftover column height, so the button container sits below
    // the date field at the bottom.
    Spacer(modifier = Modifier.weight(1f))
    BottomButtonContainer(
      showLogo,
      showCancel,
      state.hasAnswer(),
      { onStartEddo(state) },
    )
    // The dialog stays in composition only while isDatePickerVisible is true and leaves once a new
    // state clears it.
    if (state.isDatePickerVisible) {
      IncodeDialogDatePicker(remember(model) { model::onDatePickerDismiss }, model::onDatePickerOkButtonClicked)
    }
  }
}

@Preview
@Composable
private fun Preview_FormsDateInputScreen() {
  // The preview uses PreviewData's model with logo and cancel hidden and an empty start callback.
  FormsDateInputScreen(
    PreviewData.getFormsDateInputViewModel(),
    false,
    false,
    {},
  )
}

/*
 * Shows a country question as a title, a search field, a dropdown of matching countries and a
 * continue button, all driven by one view model's state flow. The screen and the search field each
 * collect that flow and recompose when it changes. Typing, focus changes and row taps go back to
 * the model through onTextChanged, onTextFieldFocusChanged and onItemSelected. Picking a row or
 * clearing the text also drops keyboard focus. The continue button is enabled only while the state
 * reports an answer, and pressing it hands the current state to onSelect.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState.CountryUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.BottomButtonContainer
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.EmojiView
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.PreviewData

/**
 * Lays out the question title, the searchable field and the bottom button in a column. It reads
 * state only to get the title text, the button's enabled flag and the value passed to onSelect.
 */
@Composable
internal fun FormsCountrySelectorScreen(
    model: FormsCountrySelectorViewModel,
    isWatermarkVisible: Boolean,
    showTimer: Boolean,
    onSelect: (FormsCountrySelectorUiState) -> Unit
) {
    // The 16 dp horizontal padding applies to the column as a whole, so the title, field and
    // button share the same side insets.
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(horizontal = 16.dp)
    // collectAsState subscribes while the screen is composed, and `.value` takes the latest
    // snapshot. The onSelect lambda below therefore captures the state from the most recent
    // recomposition.
    val countryUiState = model.state.collectAsState().value

    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = countryUiState.questionText,
            style = IncodeLegacyTheme.Typography.title
        )

        Spacer(modifier = Modifier.height(16.dp))

        SearchableTextField(model = model)

        // The weighted spacer takes whatever height is left in the column, which places the button
        // below it instead of directly under the field.
        Spacer(modifier = Modifier.weight(1f))

        // isWatermarkVisible is passed as isCaptureStep and showTimer as buttonLoading. When
        // hasAnswer() is false the button is disabled, so onSelect cannot be called with an
        // unanswered state.
        BottomButtonContainer(
            isCaptureStep = isWatermarkVisible,
            buttonLoading = showTimer,
            buttonEnabled = countryUiState.hasAnswer(),
            onContinueClicked = { onSelect(countryUiState) }
        )
    }
}

/**
 * Opting in is required because OutlinedTextFieldDefaults.DecorationBox is marked experimental in
 * Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SearchableTextField(
    model: FormsCountrySelectorViewModel,
) {
    val countryUiState = model.state.collectAsState().value
    val focusManager = LocalFocusManager.current
    // The same remembered interaction source goes to both the text field and its decoration box,
    // so the decoration sees the field's focus and press events. Remembering it keeps one instance
    // across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 2.dp,
                color = IncodeLegacyTheme.Color.primary,
                shape = RoundedCornerShape(8.dp)
            )
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(8.dp))

            // The selected country's flag replaces the search icon
            countryUiState.answer?.let {
                // EmojiView returns Unit, so `let` yields a non-null result whenever an answer
                // exists. The elvis Icon branch therefore runs only when answer is null.
                EmojiView(
                    emojiString = it.flagEmoji,
                    style = IncodeLegacyTheme.Typography.body,
                )
            } ?: Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null,
                tint = IncodeLegacyTheme.Color.iconTint
            )

            Spacer(modifier = Modifier.width(8.dp))

            // The field shows searchText from state rather than holding text of its own. Each
            // keystroke goes to onTextChanged, and the field shows only what the model writes
            // back. Focus gains and losses are forwarded as booleans to onTextFieldFocusChanged.
            BasicTextField(
                value = countryUiState.searchText,
                onValueChange = { text ->
                    model.onTextChanged(text)
                },
                singleLine = true,
                textStyle = IncodeLegacyTheme.Typography.body.copy(
                    fontWeight = FontWeight.SemiBold,
                ),
                interactionSource = interactionSource,
                modifier = Modifier
                    .background(IncodeLegacyTheme.Color.background)
                    .fillMaxWidth()
                    .onFocusChanged { model.onTextFieldFocusChanged(it.isFocused) },
                decorationBox = { innerTextField ->
                    OutlinedTextFieldDefaults.DecorationBox(
                        value = countryUiState.searchText,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        placeholder = { },
                        trailingIcon = {
                            AnimatedVisibility(visible = countryUiState.searchText.isNotEmpty()) {
                                // The clear button empties the search through the model and then
                                // drops focus, which reports a focus loss through onFocusChanged
                                // above. It is only visible while searchText is non-empty.
                                IconButton(onClick = {
                                    model.onTextChanged("")
                                    focusManager.clearFocus()
                                }) {
                                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                                }
                            }
                        },
                        contentPadding = PaddingValues(
                            start = 0.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        ),
                        container = { },
                    )
                },
            )
        }

        // The dropdown follows the model's isFocused flag rather than reading field focus
        // directly. It appears or hides only after the model has processed the focus change.
        AnimatedVisibility(visible = countryUiState.isFocused) {
            Divider(
                thickness = 2.dp,
                color = IncodeLegacyTheme.Color.primary
            )
            LazyColumn {
                // Rows come from filteredOptions in the state, so the list narrows as the model
                // filters on searchText. A tap records the selection with the model and then
                // clears focus.
                items(countryUiState.filteredOptions) { country ->
                    OptionItem(
                        country = country,
                        onClick = {
                            model.onItemSelected(it)
                            focusManager.clearFocus()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one dropdown row: the flag emoji, an 8 dp gap and the country name. Tapping anywhere in
 * the padded row passes this row's country to onClick.
 */
@Composable
internal fun OptionItem(
    country: CountryUiState,
    onClick: (CountryUiState) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { onClick(country) }
    ) {
        EmojiView(
            emojiString = country.flagEmoji,
            style = IncodeLegacyTheme.Typography.Call,
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = country.name,
            style = IncodeLegacyTheme.Typography.Call,
        )
    }
}

/**
 * Previews the screen with the view model from PreviewData's default call, which sets no extra
 * flags.
 */
@Preview
@Composable
private fun Preview_FormsCountrySelectorScreen_Default() {
    FormsCountrySelectorScreen(
        model = PreviewData.getFormsCountrySelectorViewModel(),
        isWatermarkVisible = false,
        showTimer = false,
        onSelect = { },
    )
}

/**
 * Previews the screen with showDropdown set, so the dropdown path can be checked without
 * interaction.
 */
@Preview
@Composable
private fun Preview_FormsCountrySelectorScreen_Expanded() {
    FormsCountrySelectorScreen(
        model = PreviewData.getFormsCountrySelectorViewModel(showDropdown = true),
        isWatermarkVisible = false,
        showTimer = false,
        onSelect = { },
    )
}

/**
 * Previews the dropdown with selectedCountry also set. Here the field should show a flag instead
 * of the search icon, and the continue button may be enabled if hasAnswer reports true.
 */
@Preview
@Composable
private fun Preview_FormsCountrySelectorScreen_Selected() {
    FormsCountrySelectorScreen(
        model = PreviewData.getFormsCountrySelectorViewModel(showDropdown = true, selectedCountry = true),
        isWatermarkVisible = false,
        showTimer = false,
        onSelect = { },
    )
}

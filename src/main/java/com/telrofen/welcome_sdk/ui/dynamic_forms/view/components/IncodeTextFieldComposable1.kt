/*
 * Draws only the border box of a Material 3 outlined text field, with no text, label or input
 * handling of its own. The caller passes the interaction source that the box reads for focus and
 * the corner shape it outlines.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme

/** Composable that draws the outlined container of a text field with the theme's border color */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun IncodeTextFieldComposable(
    source: MutableInteractionSource,
    shape: RoundedCornerShape,
) {
    // Focused and unfocused borders get the same primary color, so gaining focus does not change
    // the color. Every other color keeps the Material default.
    val colors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = IncodeLegacyTheme.Color.primary,
        unfocusedBorderColor = IncodeLegacyTheme.Color.primary,
    )

    // Enabled is fixed true and error fixed false, so the disabled and error styles never show.
    // The same 2 dp thickness for both states keeps the outline from changing width on focus.
    OutlinedTextFieldDefaults.ContainerBox(
        enabled = true,
        isError = false,
        interactionSource = source,
        colors = colors,
        shape = shape,
        focusedBorderThickness = 2.dp,
        unfocusedBorderThickness = 2.dp,
    )
}

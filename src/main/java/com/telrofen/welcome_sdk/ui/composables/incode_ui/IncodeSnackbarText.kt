/*
 * Draws a snackbar's label as underlined Material 3 text, using the color, size, weight and font
 * family set when the object is built.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

internal class IncodeSnackbarText(
    private val text: String,
    private val color: Color,
    private val fontSize: TextUnit,
    private val fontWeight: FontWeight?,
    private val fontFamily: FontFamily?
) {
    @Composable
    operator fun invoke(
        scope: RowScope
    ) {
        // A fresh TextStyle replaces the ambient LocalTextStyle, so the only thing it contributes
        // is the underline. A null fontWeight or fontFamily stays unset instead of coming from the
        // theme.
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            style = TextStyle(textDecoration = TextDecoration.Underline),
        )

    }
}

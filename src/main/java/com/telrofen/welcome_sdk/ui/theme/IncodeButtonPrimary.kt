package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme

/**
 * The primary button of the capture SDK's Compose screens: a spinner takes the place of the text
 * while [loading], and a loading button takes no clicks.
 */
@Composable
fun IncodeButtonPrimary(
    modifier: Modifier = Modifier,
    text: String,
    loading: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 50.dp),
        enabled = enabled && !loading,
        shape = RoundedCornerShape(32.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = IncodeLegacyTheme.Color.primary,
            disabledContainerColor = IncodeLegacyTheme.Color.disabled
        ),
    ) {
        if (loading) {
            // A 20 dp spinner fits inside the 50 dp minimum height.
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = IncodeLegacyTheme.Color.white, strokeWidth = 2.dp)
        } else {
            Text(text = text, style = IncodeLegacyTheme.Typography.button)
        }
    }
}

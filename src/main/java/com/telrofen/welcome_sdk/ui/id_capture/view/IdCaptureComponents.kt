package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.bravirex.metamap_sdk.R

/** The filled button of the capture SDK's Compose screens. */
@Composable
internal fun IncodeButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The caller's modifier comes first. Then the button fills the width with 24dp inset on each
    // side, at a fixed 52dp height.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .height(52.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = IncodeTheme.Color.accent,
            contentColor = IncodeTheme.Color.primary,
            disabledContainerColor = IncodeTheme.Color.backgroundButton,
            disabledContentColor = IncodeTheme.Color.primaryText
        )
    ) {
        Text(text = text, textAlign = TextAlign.Center)
    }
}

/** The line at the bottom of the capture SDK's Compose screens that names who keeps the data. */
@Composable
internal fun IncodeFooter(modifier: Modifier = Modifier) {
    // The footer text is centered both horizontally and vertically in a full-width row.
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.onboard_sdk_id_capture_footer),
            style = IncodeTheme.Typography.caption,
            textAlign = TextAlign.Center
        )
    }
}

/** This length in pixels, in density-independent pixels. */
@Composable
internal fun Float.pxToDp(): Dp = with(LocalDensity.current) { this@pxToDp.toDp() }

/** Keeps the width of the animated capture frame. */
internal fun updateCameraFrameFloatFirst(state: MutableFloatState, value: Float) {
    // Writing floatValue recomposes whatever reads this state.
    state.floatValue = value
}

/** Keeps the height of the animated capture frame. */
internal fun updateCameraFrameFloatSecond(state: MutableFloatState, value: Float) {
    // Writing floatValue recomposes whatever reads this state.
    state.floatValue = value
}

/** Keeps how far the fill-the-frame hint moved. */
internal fun updateFrameFill(state: MutableFloatState, value: Float) {
    // Writing floatValue recomposes whatever reads this state.
    state.floatValue = value
}

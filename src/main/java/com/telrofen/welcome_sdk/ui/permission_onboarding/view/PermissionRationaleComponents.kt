package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.bravirex.metamap_sdk.R

/** The theme of the permission rationale. */
@Composable
internal fun CoreTheme(content: @Composable () -> Unit) {
    IncodeTheme.IncodeComposeTheme(content)
}

/** Marks [content] with [tag], so tests can find it. */
@Composable
internal fun MetamapTestTag(tag: String, content: @Composable () -> Unit) {
    // The tag goes on a wrapping Box, so it marks the whole content rather than one node inside
    // it.
    Box(modifier = Modifier.testTag(tag)) {
        content()
    }
}

/**
 * A button of the permission rationale: dark or light, and drawn as chosen ([isSelected]) or
 * not; [tag] marks it for tests.
 */
@Composable
internal fun MetamapSdkButton(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    enabled: Boolean = true,
    isDarkColorButton: Boolean = false,
    tag: String,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // Dark takes precedence over selected: a dark button keeps the scrim colour even when
    // [isSelected] is true.
    val container = when {
        isDarkColorButton -> IncodeTheme.Color.scrim
        isSelected -> IncodeTheme.Color.accent
        else -> IncodeTheme.Color.backgroundButton
    }
    // A disabled button uses surfaceVariant, whichever container colour was chosen.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.testTag(tag),
        colors = ButtonDefaults.buttonColors(
            containerColor = container,
            disabledContainerColor = IncodeTheme.Color.surfaceVariant
        ),
        content = content
    )
}

/** The message shown after the user declined: the camera is needed to go on. */
@Composable
internal fun PermissionDenied() {
    Text(
        text = stringResource(R.string.onboard_sdk_permission_open_setting_camera_subtitle),
        style = IncodeTheme.Typography.defaultTextStyle(),
        textAlign = TextAlign.Center
    )
}

/** The message shown while the user is asked for the camera. */
@Composable
internal fun TimerContent() {
    // Same style and alignment as [PermissionDenied]; only the text differs.
    Text(
        text = stringResource(R.string.onboard_sdk_permission_main_subtitle),
        style = IncodeTheme.Typography.defaultTextStyle(),
        textAlign = TextAlign.Center
    )
}

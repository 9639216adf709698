/*
 * Stateless Compose screen with a warning icon, a centered title and subtitle, and a single button
 * at the bottom. It holds no state and performs no navigation itself. The button's lambda sends
 * PermissionOnboardingEvent.OnOpenSystemSettingsClicked through onEvent, so the caller decides
 * what happens next.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeButton
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.bravirex.metamap_sdk.R

@Composable
internal fun PermissionOpenSettingsScreen(
    onEvent: (PermissionOnboardingEvent) -> Unit,
) {
    // Background comes before padding, so the color fills the whole screen. systemBarsPadding
    // comes after the 40dp padding, so the insets are added inside it.
    Column(
        modifier = Modifier
            .background(color = IncodeTheme.Color.background)
            .fillMaxSize()
            .padding(40.dp)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one above the button share the leftover height equally. That centers
        // the icon and texts in the space above the button and keeps the button at the bottom,
        // which makes Arrangement.Center moot.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(id = R.drawable.onboard_sdk_results_status_warn),
            contentDescription = "",
            modifier = Modifier.size(32.dp)
        )
        Text(
            modifier = Modifier
                .padding(top = 28.dp),
            text = stringResource(id = R.string.onboard_sdk_permission_open_setting_camera_title),
            style = IncodeTheme.Typography.titleStyle,
            textAlign = TextAlign.Center,
        )
        // Vertical padding separates the subtitle from both the title above and the lower spacer.
        Text(
            modifier = Modifier
                .padding(vertical = 28.dp),
            text = stringResource(id = R.string.onboard_sdk_permission_open_setting_camera_subtitle),
            style = IncodeTheme.Typography.subtitleStyle,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.weight(1f))
        // The lambda only forwards the event; opening settings is left to the caller.
        IncodeButton(
            text = stringResource(id = R.string.onboard_sdk_permission_open_setting_action),
        ) {
            onEvent(
                PermissionOnboardingEvent.OnOpenSystemSettingsClicked
            )
        }
    }
}

@Preview
@Composable
private fun PreviewPermissionOpenSettingsContent() {
     // The preview passes a no-op handler, so taps do nothing.
     PermissionOpenSettingsScreen {}
}

/*
 * Draws a static imitation of a system camera-permission prompt: a white rounded card with a
 * camera image, a title and three stacked buttons. The two allow buttons send
 * OnAllowMockPermissionClicked through the caller's onEvent, and the deny button sends
 * OnDenyMockPermissionClicked. When no onEvent is given, every button is disabled. Callers can
 * receive the layout coordinates of the first button through onButtonLayout and of the whole card
 * through onDenyLayout. A private helper builds each button the same way, and a preview renders
 * the card with no callbacks.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.bravirex.metamap_sdk.R

@Composable
internal fun MockedPermissionDialog(
    modifier: Modifier = Modifier,
    onButtonLayout: ((LayoutCoordinates) -> Unit)? = null,
    onDenyLayout: ((LayoutCoordinates) -> Unit)? = null,
    onEvent: ((PermissionOnboardingEvent) -> Unit)? = null
) {
    // The clip comes before then(modifier) and the background, so the caller's modifier applies
    // inside the 27dp rounded clip and the white fill is cut to those corners.
    // onGloballyPositioned is last, after the 22dp/20dp padding, so the reported coordinates are
    // those of the padded inner area rather than the outer card.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .clip(RoundedCornerShape(27.dp))
            .then(modifier)
            .background(color = Color.White)
            .padding(start = 22.dp, top = 20.dp, end = 22.dp, bottom = 20.dp)
            .onGloballyPositioned(onDenyLayout ?: {}),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Image(painter = painterResource(com.bravirex.metamap_sdk.R.drawable.onboard_sdk_camera),
            contentDescription = "")
        Text(
            modifier = Modifier
                .padding(vertical = 14.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.onboard_sdk_permission_mock_dialog_title),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = 19.sp,
                color = IncodeTheme.Color.primaryText
            )
        )
        // Only this first button forwards onButtonLayout. Its top corners are 8dp and its bottom
        // corners 4dp, matching the deny button's mirrored shape, so the three buttons read as one
        // stack with rounder outer corners.
        MockedPermissionDialogButton(
            text = stringResource(R.string.onboard_sdk_permission_mock_dialog_allow),
            onClick = {
                onEvent?.invoke(PermissionOnboardingEvent.OnAllowMockPermissionClicked)
            },
            enabled = onEvent != null,
            shape = RoundedCornerShape(8.dp, 8.dp, 4.dp, 4.dp, ),
            onLayout = onButtonLayout,
        )
        // This button sends the same allow event as the button above, so onEvent cannot tell the
        // two choices apart.
        MockedPermissionDialogButton(
            text = stringResource(R.string.onboard_sdk_permission_mock_dialog_only_this_time),
            onClick = {
                onEvent?.invoke(PermissionOnboardingEvent.OnAllowMockPermissionClicked)
            },
            enabled = onEvent != null,
            shape = RoundedCornerShape(4.dp,),
        )
        MockedPermissionDialogButton(
            text = stringResource(R.string.onboard_sdk_permission_mock_dialog_do_not_allow),
            onClick = {
                onEvent?.invoke(PermissionOnboardingEvent.OnDenyMockPermissionClicked)
            },
            enabled = onEvent != null,
            shape = RoundedCornerShape(4.dp, 4.dp, 8.dp, 8.dp,),
        )
    }
}

/**
 * Each button fills the width at a fixed 50dp height. The 2dp padding falls inside that height,
 * which leaves small gaps between stacked buttons. A null onLayout becomes a no-op, so every
 * button uses the same modifier chain.
 */
@Composable
private fun MockedPermissionDialogButton(
    text: String,
    enabled: Boolean,
    shape: RoundedCornerShape,
    onLayout: ((LayoutCoordinates) -> Unit)? = null,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        shape = shape,
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(2.dp)
            .onGloballyPositioned(onLayout ?: {}),
        colors = ButtonDefaults.filledTonalButtonColors(
                containerColor = IncodeTheme.Color.backgroundButton
        ),
        enabled = enabled,
    ) {
        Text(
            text = text,
            color = IncodeTheme.Color.primaryText
        )
    }
}

/**
 * The black background contrasts with the white card.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFF000000
)
@Composable
internal fun PreviewMockedPermissionDialog() {
    // All callbacks are null here, so the preview shows all three buttons disabled and reports no
    // layout.
    MockedPermissionDialog()
}

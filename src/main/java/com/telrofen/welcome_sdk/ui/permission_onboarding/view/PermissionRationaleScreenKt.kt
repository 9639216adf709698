/*
 * Draws a permission rationale screen: an image, an explanatory text and a row of allow/decline
 * buttons, all driven by a view state collected from the view model. PermissionRationaleScreen
 * turns the state flow into Compose state and, once it holds a value, passes it to
 * PermissionRationaleContent together with click handlers bound to the view model. ActionsLayout
 * picks the button layout from hasHighlightState and fades in extra content when
 * showMessagePermissionDenied is true. Button clicks call back into the view model, and the screen
 * only reflects the states it emits.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.bravirex.metamap_sdk.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.koin.androidx.compose.getViewModel

@ExperimentalCoroutinesApi
@Composable
internal fun PermissionRationaleScreen(
    fragment: BaseFragment,
    allowButtonMetamapTest: String,
    declineButtonMetamapTest: String,
    viewModel: PermissionRationaleViewModel = getViewModel()
) {
    // Each new emission from the view model's state triggers a recomposition of this screen.
    val state = viewModel.state.collectAsState()

    // While the state is null nothing is drawn, so the screen appears only after the first
    // non-null emission.
    state.value?.let {
        // The allow handler is wrapped in a lambda so the fragment reaches permissionAllowClick,
        // while the decline handler needs no argument and is passed as a method reference.
        PermissionRationaleContent(
            allowButtonMetamapTest = allowButtonMetamapTest,
            declineButtonMetamapTest = declineButtonMetamapTest,
            viewState = it,
            permissionDeniedClicked = viewModel::permissionDeniedClicked,
            permissionAllowedClicked = { viewModel.permissionAllowClick(fragment) }
        )
    }
}

@Composable
private fun PermissionRationaleContent(
    allowButtonMetamapTest: String,
    declineButtonMetamapTest: String,
    viewState: PermissionRationaleScreenContract.ViewState,
    permissionAllowedClicked: () -> Unit,
    permissionDeniedClicked: () -> Unit,
) {
    CoreTheme {
        // The column fills the screen with the theme background and centres the image, text and
        // actions both vertically and horizontally.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .background(IncodeTheme.Colors.background.backgroundPrimary)
        ) {
            // The image is 55% of the column width, and FillWidth scales its height to match. With
            // a null contentDescription, accessibility services treat it as decorative.
            Image(
                painter = painterResource(R.drawable.img_onboard_sdk_camera_access_permission),
                contentScale = ContentScale.FillWidth,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.55f)
                    .padding(10.dp)
            )
            // This tag is a fixed string, unlike the button tags, which come from the caller.
            MetamapTestTag(tag = "permissionDescriptionTextTypography") {
                Text(
                    text = stringResource(id = R.string.onboard_sdk_permission_rationale_detailed_description),
                    style = IncodeTheme.Typography.defaultTextStyle(),
                    textAlign = TextAlign.Center,
                    color = IncodeTheme.Colors.content.textPrimary,
                    modifier = Modifier.padding(16.dp)
                )
            }
            // The showAfterTwoSeconds content adds no timer here. It is shown only through the
            // AnimatedVisibility in ActionsLayout, that is, while showMessagePermissionDenied is
            // true.
            ActionsLayout(
                allowButtonMetamapTest = allowButtonMetamapTest,
                declineButtonMetamapTest = declineButtonMetamapTest,
                viewState = viewState,
                showAfterTwoSeconds = {
                    if (viewState.hasHighlightState) {
                        // When isDeniesClicked changes, the two contents cross-fade over 300 ms.
                        // For example, false to true fades TimerContent out and PermissionDenied
                        // in.
                        Crossfade(
                            targetState = viewState.isDeniesClicked,
                            animationSpec = tween(durationMillis = 300),
                            label = "PermissionFlow"
                        ) { denied ->
                            if (denied) {
                                PermissionDenied()
                            } else {
                                TimerContent()
                            }
                        }
                    } else {
                        // Without the highlight state, TimerContent is always shown and there is
                        // no cross-fade.
                        TimerContent()
                    }
                },
                permissionAllowedClicked = permissionAllowedClicked,
                permissionDeniedClicked = permissionDeniedClicked
            )
        }
    }
}

/**
 * As a ColumnScope extension, the row and the AnimatedVisibility below stack vertically in the
 * caller's column, and AnimatedVisibility resolves to its column variant.
 */
@Composable
private fun ColumnScope.ActionsLayout(
    allowButtonMetamapTest: String,
    declineButtonMetamapTest: String,
    viewState: PermissionRationaleScreenContract.ViewState,
    showAfterTwoSeconds: @Composable ColumnScope.() -> Unit,
    permissionDeniedClicked: () -> Unit,
    permissionAllowedClicked: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        // With hasHighlightState false, only the full-width decline button is shown. With it true,
        // the allow and decline pair is shown.
        if (!viewState.hasHighlightState) {
            DeniedButton(viewState, declineButtonMetamapTest, permissionDeniedClicked)
        } else {
            NoDeniedButton(viewState, permissionAllowedClicked, allowButtonMetamapTest, permissionDeniedClicked, declineButtonMetamapTest)
        }
    }
    // The content fades in over 500 ms. On exit, targetAlpha 1f keeps it fully opaque for the 500
    // ms and then removes it at once.
    AnimatedVisibility(
        visible = viewState.showMessagePermissionDenied,
        enter = fadeIn(tween(durationMillis = 500)),
        exit = fadeOut(tween(durationMillis = 500), targetAlpha = 1f),
        label = "PermissionFlowVisibility"
    ) {
        showAfterTwoSeconds()
    }
}

@Composable
private fun RowScope.DeniedButton(
    viewState: PermissionRationaleScreenContract.ViewState,
    declineButtonMetamapTest: String,
    permissionDeniedClicked: () -> Unit,
) {
    // The button is disabled while the denied message is shown, so taps are ignored until the view
    // model clears showMessagePermissionDenied.
    MetamapSdkButton(
        isSelected = true,
        enabled = !viewState.showMessagePermissionDenied,
        isDarkColorButton = false,
        modifier = Modifier.fillMaxWidth(),
        tag = declineButtonMetamapTest,
        onClick = {
            permissionDeniedClicked()
        }
    ) {
        // White underlined text is used here, unlike the pair in NoDeniedButton, which uses the
        // theme's primary text colour.
        Text(
            text = stringResource(id = R.string.onboard_sdk_permission_rationale_decline),
            color = Color.White,
            style = IncodeTheme.Typography.defaultTextStyle(),
            textDecoration = TextDecoration.Underline
        )
    }
}

/**
 * Both buttons are drawn here, and they share the same disabling rule as DeniedButton.
 */
@Composable
private fun RowScope.NoDeniedButton(
    viewState: PermissionRationaleScreenContract.ViewState,
    permissionAllowedClicked: () -> Unit,
    allowButtonMetamapTest: String,
    permissionDeniedClicked: () -> Unit,
    declineButtonMetamapTest: String,
) {
    // With weight 1f on both buttons, they split the row width equally after the 16 dp spacer is
    // taken out.
    MetamapSdkButton(
        enabled = !viewState.showMessagePermissionDenied,
        modifier = Modifier.weight(1f),
        tag = allowButtonMetamapTest,
        onClick = {
            permissionAllowedClicked()
        }
    ) {
        Text(
            text = stringResource(id = R.string.onboard_sdk_permission_rationale_allow),
            style = IncodeTheme.Typography.defaultTextStyle(),
            color = IncodeTheme.Colors.content.textPrimary,
        )
    }
    Spacer(modifier = Modifier.width(16.dp))
    // This button reuses declineButtonMetamapTest, the same tag as DeniedButton. Only one of the
    // two layouts is composed for a given state, so the tag stays unique on screen.
    MetamapSdkButton(
        enabled = !viewState.showMessagePermissionDenied,
        modifier = Modifier.weight(1f),
        isDarkColorButton = true,
        isSelected = false,
        tag = declineButtonMetamapTest,
        onClick = {
            permissionDeniedClicked()
        }
    ) {
        Text(
            text = stringResource(id = R.string.onboard_sdk_permission_rationale_decline),
            style = IncodeTheme.Typography.defaultTextStyle(),
            color = IncodeTheme.Colors.content.textPrimary
        )
    }
}

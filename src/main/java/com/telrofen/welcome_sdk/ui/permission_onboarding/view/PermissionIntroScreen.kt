/*
 * Builds the scrollable intro screen for permission onboarding: a title, a subtitle, a mocked
 * permission dialog with a looping Lottie highlight drawn over it, and two caption notes below.
 * The mocked dialog reports two layout values through callbacks, and these are copied into a
 * remembered state object. Once that state is ready, the animation is offset to coordinates taken
 * from it. Dialog events go straight to the caller's onEvent; the screen keeps no other state.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.view.pxToDp
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.bravirex.metamap_sdk.R

@Composable
internal fun PermissionIntroScreen(onEvent: (PermissionOnboardingEvent) -> Unit) {
    // Remembered across recompositions and replaced as a whole on each layout callback, so every
    // reassignment triggers a recomposition that can reveal the highlight once both values have
    // arrived.
    var state by remember { mutableStateOf(MockDialogLayoutDirections()) }

    // Horizontal padding is applied before systemBarsPadding, so the system bar insets add to the
    // 46dp side margins rather than replacing them; verticalScroll lets the content overflow on
    // short screens.
    Column(
        modifier = Modifier
            .background(IncodeTheme.Color.background)
            .fillMaxSize()
            .padding(horizontal = 46.dp)
            .systemBarsPadding()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(id = R.string.onboard_sdk_permission_main_title),
            modifier = Modifier.padding(top = 70.dp),
            style = IncodeTheme.Typography.title,
            textAlign = TextAlign.Center,
        )
        // The second title line reuses the title style but swaps in the primary color, so the two
        // lines match in size and differ only in color.
        Text(
            text = stringResource(id = R.string.onboard_sdk_permission_camera_main_title_line2),
            modifier = Modifier.padding(vertical = 8.dp),
            style = IncodeTheme.Typography.title.copy(color = IncodeTheme.Color.primary),
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(id = R.string.onboard_sdk_permission_main_subtitle),
            style = IncodeTheme.Typography.body,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(46.dp))
        // The dialog and the animation share this box's top-start corner, and the animation is
        // moved only by its offset, so its coordinates are applied from that corner.
        Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.TopStart) {
            // Each callback replaces one field through copy and keeps the other, so the order in
            // which the two layout results arrive does not matter.
            MockedPermissionDialog(
                onDenyLayout = { state = state.copy(container = it) },
                onButtonLayout = { state = state.copy(button = it) },
                onEvent = onEvent
            )

            // The highlight circle is drawn only once both layout positions are known
            if (state.isReady) {
                // The composition loads asynchronously; while it is still null, LottieAnimation
                // draws nothing, even though the ready check has passed.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.onboard_sdk_permission_circle_here))
                // IterateForever makes the progress loop endlessly, so the highlight keeps pulsing
                // for as long as the screen is shown.
                val progress by animateLottieCompositionAsState(
                    composition,
                    iterations = LottieConstants.IterateForever
                )

                // getCircleCoordinates is read twice per composition and its x and y are converted
                // with pxToDp, because offset takes Dp values; Fit keeps the animation's aspect
                // ratio inside the fixed 100dp box.
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier
                        .offset(
                            x = state.getCircleCoordinates().x.pxToDp(),
                            y = state.getCircleCoordinates().y.pxToDp()
                        )
                        .size(100.dp),
                    maintainOriginalImageBounds = true,
                    contentScale = ContentScale.Fit,
                    clipToCompositionBounds = true
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        // maxLines = 1 keeps the accent note to a single line, so a longer translation is cut off
        // instead of wrapping.
        Text(
            text = stringResource(id = R.string.onboard_sdk_permission_main_note),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = IncodeTheme.Typography.caption.copy(color = IncodeTheme.Color.accent),
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        // The second note is assembled from three string resources, and only the middle part is
        // drawn in the accent color through its own span.
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = R.string.onboard_sdk_permission_main_note_line2_p1))
                append("")
                withStyle(SpanStyle(IncodeTheme.Color.accent)) {
                    append(stringResource(id = R.string.onboard_sdk_permission_main_note_line2_p2))
                }
                append("")
                append(stringResource(id = R.string.onboard_sdk_permission_main_note_line2_p3))
            },
            style = IncodeTheme.Typography.caption,
            textAlign = TextAlign.Center,

            )

        Spacer(modifier = Modifier.weight(1f))

    }
}

/**
 * The preview passes a no-op handler, so taps on the mocked dialog do nothing in the design tool.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewIntroScreen() {
    PermissionIntroScreen(onEvent = {})
}

/*
 * Shows the tutorial step before an identity document scan, with a title, subtitle, looping
 * animation, hint and scan button. The title, subtitle and animation are chosen by comparing type
 * with IdScan.IdType.ID, and every other type falls through to the passport resources. The screen
 * has two exits: the header's close action calls onContinue directly, while the scan button
 * reports InitIdCaptureUiEvent.ContinueFromTutorial through onEvent, so the caller decides where
 * each one leads. The only state the screen keeps is the scroll position and the remembered
 * animation.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.composables.IncodeModuleHeader
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.bravirex.metamap_sdk.R

/**
 * The type is checked against ID in three separate branches, so a newly added IdType gets the
 * passport text and animation unless each branch is changed.
 */
@Composable
internal fun CaptureTutorialScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onContinue: () -> Unit,
    type: IdScan.IdType
) {
    // The column fills the screen below the status bar and scrolls vertically, so the content can
    // still be reached on short screens instead of being cut off.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(IncodeTheme.Color.background())
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Closing from the header goes to onContinue, not onEvent, so this path never emits
        // ContinueFromTutorial.
        IncodeModuleHeader(onClose = onContinue)
        Spacer(Modifier.weight(1f))
        Text(
            text = stringResource(
                if (type == IdScan.IdType.ID) {
                    R.string.onboard_sdk_id_capture_tutorial_title
                } else {
                    R.string.onboard_sdk_id_capture_intro_title_passport
                }
            ),
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.title().copy(
                color = IncodeTheme.Color.textPrimary(),
            )
        )
        Text(
            text = stringResource(
                if (type == IdScan.IdType.ID) {
                    // This uses the same rule as the title, so the ID subtitle and title always
                    // appear together.
                    R.string.onboard_sdk_id_capture_tutorial_subtitle
                } else {
                    R.string.onboard_sdk_id_capture_intro_subtitle_passport
                }
            ),
            modifier = Modifier.padding(top = 4.dp),
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.body().copy(
                color = IncodeTheme.Color.textPrimary(),
            )
        )
        Spacer(Modifier.weight(1f))
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The animation resource is picked by the same ID-versus-other rule as the texts. The
            // composition stays null until the raw resource is parsed, and nothing is drawn before
            // then.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(
                    if (type == IdScan.IdType.ID) {
                        R.raw.onboard_sdk_id_capture_tutorial_id
                    } else {
                        R.raw.onboard_sdk_id_capture_tutorial_passport
                    }
                )
            )
            // Int.MAX_VALUE iterations keep the animation looping for as long as the screen is
            // shown.
            val progress by animateLottieCompositionAsState(composition, iterations = Int.MAX_VALUE)
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.Center),
                contentScale = ContentScale.FillHeight,
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(id = R.string.onboard_sdk_id_capture_tutorial_hint),
                textAlign = TextAlign.Center,
                style = IncodeTheme.Typography.body().copy(
                    color = IncodeTheme.Color.textPrimary(),
                )
            )
            Spacer(modifier = Modifier.height(38.dp))
            // The scan button is the only control that reports an event through onEvent.
            IncodeButton(
                modifier = Modifier.padding(bottom = 16.dp),
                onClick = { onEvent.invoke(InitIdCaptureUiEvent.ContinueFromTutorial) },
                text = stringResource(id = R.string.onboard_sdk_id_capture_lets_scan)
            )
        }
        Spacer(Modifier.weight(0.4f))

        // The footer sits after the content, followed by a fixed 16dp gap at the bottom.
        IncodeFooter()

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * The preview renders the ID variant with no-op callbacks, so neither the close action nor the
 * scan button does anything there.
 */
@Preview
@Composable
private fun PreviewCaptureIntroScreen() {
    CaptureTutorialScreen(
        onEvent = { },
        onContinue = {},
        type = IdScan.IdType.ID
    )
}

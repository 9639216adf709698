package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureConfigManager
import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.bravirex.metamap_sdk.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/** Screens shorter than this get the condensed capture frame. */
private const val SMALL_SCREEN_HEIGHT_DP = 600

/**
 * The capture of the sides of [selectedDocumentType]: the camera preview behind the frame the
 * document must fill, with the messages, the countdown, the help and the errors of the capture.
 */
@Composable
internal fun IdCaptureScreen(
    screenNameHolder: ScreenNameHolder,
    screenRecordingInitializer: ScreenRecordingInitializer,
    configManager: IdCaptureConfigManager,
    selectedDocumentType: IdScan.IdType,
    activityActionHandler: ActivityActionsHandler,
    audioPermissionHandler: AudioPermissionHandler,
) {
    // The view model's constructor values that Koin does not hold come from these parameters.
    val viewModel: IdCaptureViewModel = koinViewModel(
        parameters = {
            parametersOf(
                screenNameHolder,
                screenRecordingInitializer,
                configManager,
                selectedDocumentType,
                activityActionHandler,
                audioPermissionHandler
            )
        }
    )
    // Each new state from the view model recomposes the screen.
    val uiState = viewModel.state.collectAsState()
    val context = LocalContext.current
    // Remembered, so AndroidView's factory gets the same view on every recomposition.
    val previewView = remember { FrameLayout(context) }
    // Remembered per view model, so the children get a stable event lambda.
    val forwarder = remember(viewModel) { IdCaptureEventForwarder(viewModel) }
    val onEvent: (IdCaptureUiEvent) -> Unit = remember(forwarder) { { event -> forwarder(event) } }
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // Keyed on the height, so this runs again when the height changes. A 560dp screen sends the
    // event; a 640dp one does not.
    LaunchedEffect(screenHeight) {
        if (screenHeight < SMALL_SCREEN_HEIGHT_DP) {
            onEvent(IdCaptureUiEvent.SmallScreenDeviceDetected)
        }
    }
    CaptureScreenContent(uiState, onEvent, previewView)
}

/**
 * What the capture screen shows for [uiState]; the user's actions go to [onEvent]. The camera
 * preview is [previewView].
 */
@Composable
internal fun CaptureScreenContent(
    uiState: State<CaptureUiState>,
    onEvent: (IdCaptureUiEvent) -> Unit,
    previewView: View
) {
    // Everything below is drawn in order, so later elements cover earlier ones.
    val state = uiState.value
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // The camera preview is drawn first, under the frame and every message.
        AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
        // During the flash, the area around the frame turns white instead of dark.
        CaptureFrame(state.captureFrameSpec, if (state.isFlashShown) Color.White else IncodeTheme.Color.onSecondaryContainer)
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 48.dp, start = 24.dp, end = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            state.info?.let { info ->
                Text(
                    text = stringResource(info.title),
                    textAlign = TextAlign.Center,
                    style = IncodeTheme.Typography.title().copy(color = Color.White)
                )
                info.subtitle?.let {
                    Text(
                        text = stringResource(it),
                        textAlign = TextAlign.Center,
                        style = IncodeTheme.Typography.body().copy(color = Color.White)
                    )
                }
            }
        }
        // The countdown number shows only while a photo is being taken on a timer.
        state.takingPhotoCountdown?.let { count ->
            Text(
                text = count.toString(),
                modifier = Modifier.align(Alignment.Center),
                style = IncodeTheme.Typography.title().copy(color = Color.White)
            )
        }
        // Keyed on the suggestion. A null target still animates the previous suggestion out.
        AnimatedContent(
            targetState = state.suggestion,
            transitionSpec = OptionalSuggestionTransform,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 120.dp),
            label = "suggestion"
        ) { suggestion ->
            if (suggestion != null) {
                Text(
                    text = stringResource(suggestion.text),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.background(IncodeTheme.Color.secondaryContainer).padding(12.dp),
                    style = IncodeTheme.Typography.body().copy(color = Color.White)
                )
            }
        }
        // Help and then the error are drawn after the button, so they cover it.
        BottomButton(state, onEvent)
        // Help fills the screen over the capture.
        if (state.isHelpShown) {
            HelpScreen(onEvent)
        }
        // The error fills the screen over everything else, help included. Its retry is the only
        // action left.
        state.error?.let { error ->
            Column(
                modifier = Modifier.fillMaxSize().background(IncodeTheme.Color.background()).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(error.title),
                    textAlign = TextAlign.Center,
                    style = IncodeTheme.Typography.title().copy(color = IncodeTheme.Color.textPrimary())
                )
                Text(
                    text = stringResource(error.subtitle),
                    modifier = Modifier.padding(vertical = 16.dp),
                    textAlign = TextAlign.Center,
                    style = IncodeTheme.Typography.body()
                )
                IncodeButton(text = stringResource(R.string.onboard_sdk_retry)) {
                    onEvent(IdCaptureUiEvent.RetryClicked)
                }
            }
        }
    }
}

/** The suggestion slides in from above and fades, as [SuggestionTransform] describes. */
@Suppress("UNCHECKED_CAST")
private val OptionalSuggestionTransform =
    SuggestionTransform as AnimatedContentTransitionScope<SuggestionBoxModel?>.() -> ContentTransform

/** Dims the preview around the frame the document must fill. */
@Composable
private fun CaptureFrame(spec: CaptureUiState.CaptureFrameSpec, dimColor: Color) {
    // The canvas fills the whole box.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        ) {
            // A vertical frame multiplies by aspectRatio; a horizontal one divides. For example,
            // 1080px wide with multiplier 0.9 and aspectRatio 1.5 gives a width of 972, a
            // horizontal height of 648 and a vertical height of 1458.
            val frameWidth = size.width * spec.multiplier
            val frameHeight = if (spec.vertical) frameWidth * spec.aspectRatio else frameWidth / spec.aspectRatio
            val frameSize = Size(frameWidth, frameHeight)
            // Centered horizontally. The top is the canvas height divided by
            // TopMarginRatioProvider().
            val topLeft = Offset((size.width - frameWidth) / 2f, size.height / TopMarginRatioProvider())
            // 16dp is converted to pixels for this density before the draw.
            CameraCaptureFrameDraw(dimColor, 16.dp.toPx(), topLeft, frameSize)(this)
        }
    }
}

/** The retry or manual capture button at the bottom, when the state has one. */
@Composable
private fun BoxScope.BottomButton(state: CaptureUiState, onEvent: (IdCaptureUiEvent) -> Unit) {
    // The when covers every BottomButton value plus null, so a new value must be added here.
    when (state.bottomButton) {
        // The manual button is disabled while a picture is being taken.
        CaptureUiState.BottomButton.MANUAL_CAPTURE ->
            ManualCaptureButtonContent(this, onEvent, !state.isTakingPicture)()
        // No retry button is shown here while the error overlay shows its own.
        CaptureUiState.BottomButton.values, CaptureUiState.BottomButton.getCameraFacing ->
            if (state.error == null) {
                IncodeButton(
                    text = stringResource(R.string.onboard_sdk_retry),
                    modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 32.dp)
                ) {
                    onEvent(IdCaptureUiEvent.RetryClicked)
                }
            }
        null -> Unit
    }
}

/** The button that takes the photo by hand; it does nothing while a photo is being taken. */
@Composable
internal fun BoxScope.ManualCaptureButton(onEvent: (IdCaptureUiEvent) -> Unit, enabled: Boolean) {
    // The same enabled flag also goes to the click handler.
    IncodeButton(
        text = stringResource(R.string.onboard_sdk_selfie_take_photo),
        modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 32.dp),
        enabled = enabled,
        onClick = ManualCaptureButtonClick(enabled, onEvent)
    )
}

/** The tips of the capture, with a way back to the automatic capture or on to the manual one. */
@Composable
private fun HelpScreen(onEvent: (IdCaptureUiEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().background(IncodeTheme.Color.background()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(R.string.onboard_sdk_id_capture_tutorial_hint),
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.body()
        )
        Spacer(Modifier.height(32.dp))
        // Back to the automatic capture.
        IncodeButton(text = stringResource(R.string.onboard_sdk_id_capture_lets_scan), onClick = HelpScanAction(onEvent))
        Spacer(Modifier.height(16.dp))
        // On to the manual capture.
        IncodeButton(text = stringResource(R.string.onboard_sdk_selfie_take_photo), onClick = HelpManualScanAction(onEvent))
        Spacer(Modifier.height(16.dp))
        // Closes the help.
        IncodeButton(text = stringResource(R.string.onboard_sdk_exit_dialog_cancel), onClick = HelpCloseAction(onEvent))
    }
}

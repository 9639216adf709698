package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Preview of the capture screen for each state supplied by [CaptureUiStatePreviewProvider].
 */
@Composable
private fun PreviewCaptureScreen(
    @PreviewParameter(CaptureUiStatePreviewProvider::class)
    uiState: CaptureUiState
) {
    PreviewCaptureScreenWithState(uiState)
}

// Renders the capture screen content with a fixed state; UI events are ignored.
@Composable
private fun PreviewCaptureScreenWithState(uiState: CaptureUiState) {
    val uiStateFlow = MutableStateFlow(uiState)
    val uiStateState = uiStateFlow.collectAsState()
    val context = LocalContext.current
    val previewView = View(context)
    CaptureScreenContent(uiStateState, {}, previewView)
}

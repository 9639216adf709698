package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.composables.IncodeModuleHeader
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.bravirex.metamap_sdk.R

/**
 * Lets the user choose the document to capture: an identity card or a passport. The header's
 * close button asks to leave the module ([moduleQuitAttempt]).
 */
@Composable
internal fun DocumentSelectionScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    moduleQuitAttempt: () -> Unit
) {
    // The status bar padding comes before the background, so the background is drawn only below
    // the status bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(IncodeTheme.Color.background()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Closing only asks to leave; the screen itself does not leave.
        IncodeModuleHeader(onClose = moduleQuitAttempt)
        // This and the equal-weight spacer below the buttons center the title and buttons between
        // the header and the footer.
        Spacer(Modifier.weight(1f))
        Text(
            text = stringResource(R.string.onboard_sdk_idtype_chooser_title),
            modifier = Modifier.padding(horizontal = 24.dp),
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.title().copy(color = IncodeTheme.Color.textPrimary())
        )
        Spacer(Modifier.height(32.dp))
        IncodeButton(
            text = stringResource(R.string.onboard_sdk_idtype_chooser_id),
            modifier = Modifier.padding(bottom = 16.dp)
        ) {
            // The choice goes out as an event; this screen does not navigate.
            onEvent(InitIdCaptureUiEvent.DocumentSelectionUiEventInit.IdentityCardSelected)
        }
        IncodeButton(text = stringResource(R.string.onboard_sdk_idtype_chooser_passport)) {
            onEvent(InitIdCaptureUiEvent.DocumentSelectionUiEventInit.PassportSelected)
        }
        Spacer(Modifier.weight(1f))
        IncodeFooter(modifier = Modifier.padding(bottom = 16.dp))
    }
}

/**
 * Preview with callbacks that do nothing.
 */
@Preview
@Composable
private fun PreviewDocumentSelectionScreen() {
    DocumentSelectionScreen(onEvent = {}, moduleQuitAttempt = {})
}

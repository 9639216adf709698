/*
 * Draws a 40dp header row with a logo centred across its width and a close button pinned to the
 * end edge; tapping that button calls the caller's onClose callback. A preview function renders
 * the header with a no-op callback.
 */
package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.bravirex.metamap_sdk.R

/**
 * The opt-in is needed because the invisibleToUser semantics call used on the logo is marked
 * experimental.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun IncodeModuleHeader(
    modifier: Modifier = Modifier,
    onClose: () -> Unit
) {
    // Both children set their own align, so contentAlignment here does not place either of them.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp, vertical = 8.dp)
            .height(40.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The logo is decorative and hidden from accessibility services
        Image(
            painter = painterResource(R.drawable.onboard_sdk_incode_logo),
            contentDescription = "",
            modifier = Modifier
                .height(20.dp)
                .align(Alignment.Center)
                .semantics { invisibleToUser() },
            contentScale = ContentScale.FillHeight
        )
        // Clickable is on this 34dp box rather than the icon, so the whole box is the tap area for
        // closing.
        Box(
            modifier = Modifier
                .size(34.dp)
                .align(Alignment.CenterEnd)
                .clickable(onClick = onClose),
            contentAlignment = Alignment.Center
        ) {
            // The theme tint recolors the close drawable whatever colors the drawable itself uses.
            Image(
                painter = painterResource(R.drawable.onboard_sdk_close_button),
                contentDescription = "",
                colorFilter = ColorFilter.tint(IncodeTheme.Color.closeIconTint)
            )
        }
    }
}

@Composable
@Preview
private fun PreviewIncodeModuleHeader() {
    // The trailing lambda becomes onClose, and the modifier falls back to its default.
    IncodeModuleHeader { }
}

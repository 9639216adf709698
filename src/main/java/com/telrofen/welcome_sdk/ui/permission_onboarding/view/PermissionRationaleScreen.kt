/*
 * Shows a camera-permission rationale screen: a warning image, a title, a blurred mock of the
 * permission dialog with a sharp magnified circle drawn over it, and accept and quit buttons. Both
 * buttons only report events through onEvent, so the caller decides what happens next. Layout
 * callbacks on the blurred dialog write its container and button coordinates into one remembered
 * MutableState. MockedPermissionLoupe reads that state and draws nothing until it reports isReady.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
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
internal fun PermissionRationaleScreen(onEvent: (PermissionOnboardingEvent) -> Unit) {
    // Held in a MutableState so that writes from the layout callbacks recompose whatever reads it,
    // and remember keeps it across recompositions.
    val mockDialogLayoutDirections = remember { mutableStateOf(MockDialogLayoutDirections()) }
    // Keyed on the state object, so the same lambda instance is passed on each recomposition. It
    // replaces the whole value with a copy whose container holds the reported coordinates.
    val onFirstTxtLayout = remember(mockDialogLayoutDirections) {
        { coordinates: LayoutCoordinates ->
            mockDialogLayoutDirections.value = mockDialogLayoutDirections.value.copy(
                container = coordinates
            )
        }
    }
    // Works the same way for the button field, and is wired to onButtonLayout.
    val onFirstCircleLayout = remember(mockDialogLayoutDirections) {
        { coordinates: LayoutCoordinates ->
            mockDialogLayoutDirections.value = mockDialogLayoutDirections.value.copy(
                button = coordinates
            )
        }
    }
    Column(
        modifier = Modifier
            .background(IncodeTheme.Color.background)
            .systemBarsPadding()
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        Image(
            painterResource(R.drawable.onboard_sdk_results_status_warn),
            contentDescription = "",
            modifier = Modifier.padding(top = 26.dp)
        )

        Text(
            text = stringResource(R.string.onboard_sdk_permission_camera_rationale_title),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(46.dp, 28.dp, 46.dp, 0.dp),
            style = IncodeTheme.Typography.title
        )

        // A Box stacks its children, so the loupe is drawn on top of the blurred dialog from the
        // same origin. wrapContentSize sizes the box to its content.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(46.dp, 42.dp, 46.dp, 16.dp)
        ) {
            // The 4.dp blur keeps this copy hard to read, so only the circle cut out by the loupe
            // appears sharp.
            MockedPermissionDialog(
                modifier = Modifier.blur(4.dp),
                onDenyLayout = onFirstTxtLayout,
                onButtonLayout = onFirstCircleLayout,
            )
            // Receives the MutableState itself rather than its value, so the shape lambda reads
            // the latest coordinates each time it builds the path.
            MockedPermissionLoupe(mockDialogLayoutDirections)
        }

        Spacer(modifier = Modifier.weight(1f))

        // The accept button emits OnAcceptRationaleClicked, and the text-styled button below emits
        // OnQuitClicked.
        IncodeButton(

            text = stringResource(R.string.onboard_sdk_permission_rationale_confirm),

            onClick = { onEvent(PermissionOnboardingEvent.OnAcceptRationaleClicked) })

        Button(
            modifier = Modifier.padding(bottom = 16.dp),
            colors = ButtonDefaults.textButtonColors(),
            onClick = { onEvent(PermissionOnboardingEvent.OnQuitClicked) }
        ) {
            Text(text = stringResource(R.string.onboard_sdk_exit_dialog_confirm))
        }
    }
}

@Composable
private fun MockedPermissionLoupe(
    mockDialogLayoutDirections: MutableState<MockDialogLayoutDirections>
) {
    // While isReady is false nothing is composed, so getCircleCoordinates is only called after
    // that check passes.
    if (mockDialogLayoutDirections.value.isReady) {
        MockedPermissionDialog(
            Modifier
                .graphicsLayer {
                    shadowElevation = 8.dp.toPx()
                    // The circle's x and y become the top-left of a square with side 2·radius, and
                    // a 360° arc inside it traces the inscribed circle. For example, x=10, y=20
                    // and radius=30 give a 60×60 square from (10,20) to (70,80).
                    shape = GenericShape { _, _ ->
                        val circle = mockDialogLayoutDirections.value.getCircleCoordinates()
                        addArc(
                            Rect(
                                Offset(circle.x, circle.y),
                                Size(circle.radius * 2, circle.radius * 2)
                            ),
                            0f,
                            360f
                        )
                    }
                    // Scaling 1.2 acts around the layer's default centre pivot. clip=true trims
                    // the enlarged copy to the circular shape, and shadowElevation lifts it
                    // visually above the blurred dialog.
                    scaleX = 1.2f
                    scaleY = 1.2f
                    clip = true
                }
        )
    }

}

/**
 * Renders the screen with a no-op event handler for the IDE preview.
 */
@Preview
@Composable
private fun PreviewPermissionRationaleContent() {
    PermissionRationaleScreen {}
}

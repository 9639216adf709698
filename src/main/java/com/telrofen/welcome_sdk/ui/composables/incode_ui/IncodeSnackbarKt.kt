/*
 * Renders a rectangular Material 3 snackbar that shows a warning icon and a single-line message,
 * with an optional text-button action. Every color, text size, font weight and font family is read
 * from Android resources, so the look is changed by overriding those resource values rather than
 * through parameters. The caller supplies only the texts and the action callback. A preview
 * composable fills it from string resources with a no-op callback.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bravirex.metamap_sdk.R

/**
 * Passing null for actionText leaves the action slot empty, so no button is shown; onAction runs
 * only when that button is tapped.
 */
@Composable
public fun IncodeSnackbar(
    actionText: String?,
    onAction: () -> Unit,
    contentText: String,
) {
    val backgroundColor = colorResource(id = R.color.onboard_sdk_IncodeSnackbar_Background_Color)
    val messageTextColor = colorResource(id = R.color.onboard_sdk_IncodeSnackbar_Content_TextColor)
    // dimensionResource yields a Dp, and .value.sp reuses the raw number as sp, so a resource of
    // 16dp becomes 16.sp and then scales with the user's font size.
    val messageTextSize = dimensionResource(id = R.dimen.onboard_sdk_IncodeSnackbar_Content_TextSize).value.sp
    // The weight comes from an integer resource: 500 gives FontWeight(500), a medium weight.
    // Compose's FontWeight accepts only 1 to 1000, so a value outside that range throws here.
    val messageTextFontWeight = FontWeight(
        LocalContext.current.resources.getInteger(
            R.integer.onboard_sdk_IncodeSnackbar_Content_FontWeight,
        ),
    )
    val messageTextFontFamily = FontFamily(
        Font(R.font.onboard_sdk_IncodeSnackbar_Content_FontFamily),
    )
    val actionButtonTextColor = colorResource(id = R.color.onboard_sdk_IncodeSnackbar_Action_TextColor)
    val actionButtonTextSize = dimensionResource(id = R.dimen.onboard_sdk_IncodeSnackbar_Action_TextSize).value.sp
    val actionButtonTextFontWeight = FontWeight(
        LocalContext.current.resources.getInteger(
            R.integer.onboard_sdk_IncodeSnackbar_Action_FontWeight,
        ),
    )
    val actionButtonTextFontFamily = FontFamily(
        Font(R.font.onboard_sdk_IncodeSnackbar_Action_FontFamily),
    )
    // The action lambda is always passed, but it emits nothing when actionText is null.
    Snackbar(
        action = {
            if (actionText != null) {
                // The 88.dp height matches the content row, so the button centers on the same line
                // as the message.
                Row(
                    modifier = Modifier.height(88.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // remember keyed on onAction keeps the same click lambda across recompositions
                    // until a different callback is passed in.
                    TextButton(
                        onClick = remember(onAction) { { onAction() } },
                    ) {
                        Text(
                            text = actionText,
                            color = actionButtonTextColor,
                            fontSize = actionButtonTextSize,
                            fontWeight = actionButtonTextFontWeight,
                            fontFamily = actionButtonTextFontFamily,
                        )
                    }
                    // Short labels get extra trailing space
                    if (actionText.length <= 14) {
                        // A label of 14 UTF-16 characters still gets the 32.dp spacer, while a
                        // 15-character label gets none.
                        Spacer(modifier = Modifier.width(32.dp))
                    }
                }
            }
        },
        shape = RectangleShape,
        containerColor = backgroundColor,
        content = {
            Row(
                modifier = Modifier.height(88.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is always the fixed warning drawable. Its content description comes
                // from a string resource and is read out by screen readers.
                Image(
                    painter = painterResource(id = R.drawable.onboard_sdk_snackbar_icon_warn),
                    contentDescription = stringResource(id = R.string.onboard_sdk_no_network_snackbar_warning_icon_content_description),
                )
                Spacer(
                    modifier = Modifier.width(12.dp),
                )
                // maxLines = 1 with Ellipsis keeps the 88.dp row from growing; longer messages are
                // cut off and end in an ellipsis.
                Text(
                    text = contentText,
                    color = messageTextColor,
                    fontSize = messageTextSize,
                    fontWeight = messageTextFontWeight,
                    fontFamily = messageTextFontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        },
    )
}

/**
 * Renders the snackbar in the IDE preview with the no-network texts, so the action and its
 * trailing-space rule can be checked visually.
 */
@Preview
@Composable
private fun PreviewIncodeSnackbar() {
    IncodeSnackbar(
        actionText = stringResource(id = R.string.onboard_sdk_no_network_snackbar_action_text),
        onAction = { /* Empty callback */ },
        contentText = stringResource(id = R.string.onboard_sdk_no_network_snackbar_content_text),
    )
}

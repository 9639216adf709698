/*
 * Shows an emoji string as a Material 3 Text in the caller's style, with emoji compat matching
 * switched off.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle

/**
 * Copying the style swaps any platformStyle the caller set for one carrying only this emoji
 * setting.
 */
@Composable
fun EmojiView(emojiString: String, style: TextStyle = TextStyle.Default) {
    // Emoji are drawn as given, without the platform's emoji compat replacement
    Text(
        text = emojiString,
        style = style.copy(
            platformStyle = PlatformTextStyle(emojiSupportMatch = EmojiSupportMatch.None),
        )
    )
}

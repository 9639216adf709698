/*
 * Sets how one suggestion box replaces another. The new box slides down from a tenth of its height
 * above while fading in. The old box slides up by a tenth while fading out, so both move in the
 * same direction.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel

internal val SuggestionTransform: AnimatedContentTransitionScope<SuggestionBoxModel>.() -> ContentTransform =
    {
        ContentTransform(
            slideInVertically(initialOffsetY = SuggestionOffsetIn)
                .plus(fadeIn()),
            slideOutVertically(targetOffsetY = SuggestionOffsetOut)
                .plus(fadeOut()),
            sizeTransform = null,
        )
    }

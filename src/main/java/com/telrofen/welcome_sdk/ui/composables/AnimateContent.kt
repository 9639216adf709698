package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows [content] for [targetState], animating from the content of the previous state with
 * [transitionSpec] when the state changes.
 */
@Composable
fun <T> AnimateContent(
    targetState: T,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<T>.() -> ContentTransform = slideInSlideOut(),
    content: @Composable AnimatedContentScope.(T) -> Unit
) {
    // The label names this transition in Compose's animation tooling. During a transition, content
    // runs for both the old and the new state and receives each one's own state, so it must draw
    // from its argument rather than from targetState.
    AnimatedContent(
        targetState = targetState,
        modifier = modifier,
        transitionSpec = transitionSpec,
        label = "AnimateContent",
        content = content
    )
}

/** The new content slides in from the end while the old one slides out to the start. */
fun <T> slideInSlideOut(): AnimatedContentTransitionScope<T>.() -> ContentTransform = {
    slideInHorizontally { width -> width } togetherWith slideOutHorizontally { width -> -width }
}

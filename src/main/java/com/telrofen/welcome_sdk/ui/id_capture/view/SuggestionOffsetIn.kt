/*
 * Incoming content starts a tenth of its height higher; height 250 gives -25.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal val SuggestionOffsetIn: (Int) -> Int = { height -> -height / 10 }

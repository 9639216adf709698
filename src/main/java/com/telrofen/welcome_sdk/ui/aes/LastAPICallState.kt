package com.telrofen.welcome_sdk.ui.aes

/**
 * Marks the screen states in which a server call runs; when the connection drops, the screen
 * remembers which of them was cut off so the call can be repeated.
 */
internal interface LastAPICallState

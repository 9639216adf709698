package com.telrofen.welcome_sdk.ui.id_capture.event

/**
 * Whether the screen may record audio: unknown until the user answered the permission request.
 */
enum class AudioPermissionState {
    /**
     * The state before the permission request is answered.
     */
    NOT_DETERMINED,
    GRANTED,
    DENIED
}

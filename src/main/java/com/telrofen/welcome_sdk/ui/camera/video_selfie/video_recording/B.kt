package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

/**
 * The backgrounds a recording screen can have.
 */
object B {
    /**
     * The platform's white colour resource, the only background offered here.
     */
    val White = Background(android.R.color.white)
}

package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

/**
 * How the ID lies in the camera frame: upright (taller than wide, or square) or on its side.
 */
public enum IdOrientation {
    PORTRAIT,
    /**
     * Wider than it is tall.
     */
    LANDSCAPE
}

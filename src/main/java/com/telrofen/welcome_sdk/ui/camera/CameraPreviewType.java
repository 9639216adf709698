/*
 * Lists the two camera preview layout modes, fullscreen and fixed width.
 */
package com.telrofen.welcome_sdk.ui.camera;

public enum CameraPreviewType {
    FULLSCREEN,
    FIXED_WIDTH
}

package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.app.Activity
import android.graphics.SurfaceTexture
import android.util.Size
import android.view.TextureView
import android.view.View
import android.view.ViewParent

/** Hides the view (and what is in it) from a screen reader, or shows it again. */
fun View.changeAccessibility(disable: Boolean) {
    importantForAccessibility = if (disable) {
        // The children are hidden as well, not only this view.
        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    } else {
        // AUTO hands the choice back to the system rather than forcing the view to be read.
        View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
    }
}

/** [changeAccessibility] for a parent that is a view. */
fun ViewParent.changeAccessibility(disable: Boolean) {
    (this as? View)?.changeAccessibility(disable)
}

/** [changeAccessibility] for the whole screen. */
fun Activity.changeAccessibility(disable: Boolean) {
    // Without a window nothing changes.
    window?.decorView?.changeAccessibility(disable)
}

/** The size the texture view has now. */
val TextureView.currentSize: Size
    get() = Size(width, height)

/**
 * A listener that opens the camera when the texture is there ([openCamera] gets its size), fits
 * the preview when the size changes ([configureTransform]) and hands the screen to the presenter
 * again ([setupCameraCallback]).
 */
@Suppress("FunctionName")
fun TextureView.SurfaceTextureListener(
    openCamera: (Int, Int) -> Unit,
    configureTransform: (Int, Int) -> Unit,
    setupCameraCallback: () -> Unit
): TextureView.SurfaceTextureListener = object : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // The callback is handed over first, because openCamera starts the preview on the screen's
        // texture through it.
        setupCameraCallback()
        openCamera(width, height)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        configureTransform(width, height)
    }

    // Returning true lets the TextureView release the texture at once; nothing is drawn on it
    // after this.
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
}

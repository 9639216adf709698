package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap

/**
 * Hands the frames the camera analysed to whoever waits for one: the manual capture and the
 * capture of the best frame each set [onBitmapCallback] until they got their frame.
 */
class FrameAnalyzerWrapper {

    /** Receives the next analysed frames; null when nobody waits for one. */
    @Volatile
    var onBitmapCallback: ((Bitmap) -> Unit)? = null

    /**
     * The JVM name keeps this setter from clashing with the setter the property itself generates
     * for the same signature.
     */
    @JvmName("replaceOnBitmapCallback")
    fun setOnBitmapCallback(callback: ((Bitmap) -> Unit)?) {
        onBitmapCallback = callback
    }

    /** Called with every analysed frame. */
    fun onFrameAnalyzed(frame: Bitmap) {
        // The callback is read once, so clearing it from another thread between the check and the
        // call cannot end in a call on null.
        onBitmapCallback?.invoke(frame)
    }
}

/*
 * A one-shot layout listener. On the first layout change it unregisters itself, writes the target
 * view's global visible bounds into the Rect it was given, and passes that same Rect object to the
 * callback.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Rect
import android.view.View

/**
 * После следующей разметки получает видимый прямоугольник рамки и передаёт его в обработчик.
 * */
internal class FrameRectLayoutListener(
    private val targetView: View,
    private val frameRect: Rect,
    private val callback: (Rect) -> Unit,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself before doing any work, so later layout passes never call the
        // callback again.
        view.removeOnLayoutChangeListener(this)
        targetView.getGlobalVisibleRect(frameRect)
        callback(frameRect)
    }
}

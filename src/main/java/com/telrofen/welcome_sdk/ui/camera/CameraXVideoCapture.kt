package com.telrofen.welcome_sdk.ui.camera

import androidx.camera.core.ImageProxy
import com.opentok.android.BaseVideoCapturer

/**
 * Video capturer for a publisher that streams the frames of a CameraX camera: every frame passed
 * to [onCameraFrame] while the capture is started goes to the stream as an ARGB frame.
 */
class CameraXVideoCapture : BaseVideoCapturer() {

    private var captureStarted = false
    private var width = 0
    private var height = 0

    override fun init() {
    }

    override fun startCapture(): Int {
        captureStarted = true
        return 0
    }

    override fun stopCapture(): Int {
        captureStarted = false
        return 0
    }

    override fun destroy() {
        captureStarted = false
    }

    override fun isCaptureStarted(): Boolean = captureStarted

    override fun getCaptureSettings(): CaptureSettings = CaptureSettings().apply {
        this.width = this@CameraXVideoCapture.width
        this.height = this@CameraXVideoCapture.height
        fps = FRAME_RATE
        format = ARGB
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    /** Streams [frame] when the capture is started; the frame is closed in any case. */
    fun onCameraFrame(frame: ImageProxy) {
        frame.use {
            if (!captureStarted) {
                return
            }
            val bitmap = it.toBitmap()
            width = bitmap.width
            height = bitmap.height
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            provideIntArrayFrame(pixels, ARGB, width, height, it.imageInfo.rotationDegrees, false)
        }
    }

    private companion object {
        const val FRAME_RATE = 15
    }
}

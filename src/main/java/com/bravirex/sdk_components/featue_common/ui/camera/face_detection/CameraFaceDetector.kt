/*
 * Watches camera frames for a face and tells a single listener only when a face appears or
 * disappears. createImageAnalysis resets state, makes a new FaceDetector and returns an
 * ImageAnalysis whose analyzer hands each frame to a coroutine on the default dispatcher. That
 * coroutine asks the detector and, on a change, calls the listener on the main dispatcher. The
 * isShutdown and isFaceDetected flags and the last notify time are shared between those frames and
 * reset and stop. onResult sets the listener, and stop silences it until onResult is called again.
 */
package com.bravirex.sdk_components.featue_common.ui.camera.face_detection

import android.app.Application
import androidx.camera.core.ImageAnalysis
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.common.InputImage
import com.bravirex.sdk_components.common.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CameraFaceDetector(
    private val application: Application,
    private val dispatcher: CoroutineDispatcherProvider
) {
    private var imageProcessor: FaceDetector? = null
    private var isFaceDetected = false
    private var isShutdown = false
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Set when the object is built, so no change can be reported in the first 300 ms; after that
     * it holds the time of the last listener call.
     */
    private var lastDetectionTime = System.currentTimeMillis()
    private var faceDetectionBody: FaceDetectionResult? = { }

    fun createImageAnalysis(): ImageAnalysis {
        reset()
        imageProcessor = FaceDetector()

        return ImageAnalysis.Builder()
            .build()
            .apply {
                setAnalyzer(ContextCompat.getMainExecutor(application)) {
                    scope.launch {
                        try {
                            // Avoid race condition while calling CameraFaceDetector#stop.
                            if (isShutdown.not()) {
                                val image = InputImage.fromMediaImage(it.image!!, it.imageInfo.rotationDegrees)

                                val isFaceDetected = imageProcessor?.isFaceDetected(image) ?: false

                                val isDelayedRequest = System.currentTimeMillis() - lastDetectionTime > MIN_WAIT_DELAY

                                // Notifies only on a change that comes after the wait. If the
                                // stored value is false, the frame shows a face and 350 ms have
                                // passed, the listener is called; the same change at 200 ms is
                                // skipped and checked again on a later frame.
                                if ((this@CameraFaceDetector.isFaceDetected).xor(isFaceDetected) && isDelayedRequest) {
                                    this@CameraFaceDetector.isFaceDetected = isFaceDetected
                                    withContext(dispatcher.main()) {
                                        // Give user time to interact with UI.
                                        faceDetectionBody?.invoke(isFaceDetected)
                                    }

                                    lastDetectionTime = System.currentTimeMillis()
                                }
                            }
                        } finally {
                            // Runs even when shut down or when detection throws, so each frame is
                            // released and ImageAnalysis can deliver the next one.
                            it.image!!.close()
                            it.close()
                        }
                    }
                }
            }
    }

    fun reset() {
        isShutdown = false
        isFaceDetected = false
        // Tells the listener that no face is shown; the stored isFaceDetected flag is cleared
        // to match.
        faceDetectionBody?.invoke(false)
    }

    fun onResult(faceDetectionBody: FaceDetectionResult) {
        this.faceDetectionBody = faceDetectionBody
    }

    /**
     * Frames already running see the flag and skip detection but still close their images; with
     * the listener null, reset calls nothing until onResult runs again.
     */
    fun stop() {
        isShutdown = true
        faceDetectionBody = null
    }

    companion object {
        /**
         * We show the user the border around his face for at least 300 ms.
         * After the border disappears, the user can hide the face immediately.
         */
        private const val MIN_WAIT_DELAY = 300
    }
}

package com.bravirex.sdk_components.common.managers.smart_capture

import android.graphics.Bitmap
import androidx.camera.core.ImageAnalysis
import com.bravirex.smartCaptureInternal.SmartCaptureResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

/**
 * Smart capture on the document camera: analyses the frames with the smart capture provider,
 * reports each outline found, takes the photo by itself once an outline stayed valid for
 * [AUTO_CAPTURE_DELAY] ms, and crops such a photo to its outline. Without a provider no frame
 * yields an outline.
 */
internal class DocumentSmartProcessor(
    private val smartCaptureManager: SmartCaptureManager
) {

    /**
     * Set while a photo is being taken; frames are not analysed meanwhile.
     */
    @Volatile
    var capturing: Boolean = false

    /**
     * Callbacks and the auto capture timer run on the main thread. SupervisorJob keeps one failed
     * job from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * One thread analyses the frames, so detectDocument never runs for two frames at once.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()

    private var analysis: ImageAnalysis? = null
    private var resultCallback: ((SmartCaptureResult?) -> Unit)? = null
    private var takePhotoCallback: (() -> Unit)? = null
    private var autoCaptureJob: Job? = null

    /**
     * It is written on the analysis thread and read on the main thread when the auto capture
     * fires.
     */
    @Volatile
    private var lastResult: SmartCaptureResult? = null
    private var autoCapturedResult: SmartCaptureResult? = null
    private var pendingAutoResult: SmartCaptureResult? = null

    /**
     * The analysis use case to bind beside the preview; outlines are in the coordinates of a
     * preview of [previewWidth] x [previewHeight]. A new analysis starts with no photo taken.
     */
    fun createDocumentAnalysis(previewWidth: Int, previewHeight: Int): ImageAnalysis {
        // This clears any earlier analysis and callbacks, so onResult and onTakePhoto must be set
        // after this call.
        stop()
        return ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .apply {
                // KEEP_ONLY_LATEST drops frames that arrive during an analysis. Closing each image
                // (use) lets the next one in.
                setAnalyzer(analysisExecutor) { image ->
                    image.use {
                        // A frame that comes while a photo is taken is closed unanalysed, and
                        // lastResult keeps its earlier value.
                        if (capturing) return@use
                        val result = smartCaptureManager.smartCaptureProvider
                            ?.detectDocument(it, previewWidth, previewHeight)
                        lastResult = result
                        // The callback is read on the main thread when the post runs, so one
                        // cleared by stop() meanwhile is not called.
                        scope.launch { resultCallback?.invoke(result) }
                    }
                }
            }
            .also { analysis = it }
    }

    /**
     * [callback] gets the outline of each analysed frame (null: none), on the main thread.
     */
    fun onResult(callback: (SmartCaptureResult?) -> Unit) {
        resultCallback = callback
    }

    /**
     * [callback] takes the photo when the auto capture fires.
     */
    fun onTakePhoto(callback: () -> Unit) {
        takePhotoCallback = callback
    }

    fun scheduleAutoCapture() {
        autoCaptureJob = scope.launch {
            delay(AUTO_CAPTURE_DELAY)
            // The outline at the moment of firing is the one the photo is later cropped to; it may
            // be null.
            pendingAutoResult = lastResult
            takePhotoCallback?.invoke()
        }
    }

    fun isAutoCaptureScheduled(): Boolean = autoCaptureJob?.isActive == true

    fun cancelAutoCapture() {
        autoCaptureJob?.cancel()
        autoCaptureJob = null
    }

    /**
     * The photo is saved: frames are analysed again; whether it was auto captured is kept.
     */
    fun handleImageSaved() {
        capturing = false
        autoCaptureJob = null
        // A manual photo leaves pendingAutoResult null, so isAutoCaptured is false for it.
        autoCapturedResult = pendingAutoResult
        pendingAutoResult = null
    }

    /**
     * Whether the last photo was taken by the auto capture.
     */
    fun isAutoCaptured(): Boolean = autoCapturedResult != null

    /**
     * [bitmap] (the auto captured photo) cropped to the outline it was taken on; null when there is
     * no such outline or it cannot be cropped.
     */
    fun cropBitmap(bitmap: Bitmap): Bitmap? {
        // Only an auto captured photo has an outline to crop to.
        val result = autoCapturedResult ?: return null
        return smartCaptureManager.smartCaptureProvider?.cropDocument(bitmap, result)
    }

    /**
     * Stops analysing and forgets the callbacks and the last photo.
     */
    fun stop() {
        cancelAutoCapture()
        analysis?.clearAnalyzer()
        analysis = null
        resultCallback = null
        takePhotoCallback = null
        lastResult = null
        autoCapturedResult = null
        pendingAutoResult = null
        capturing = false
    }

    private companion object {
        const val AUTO_CAPTURE_DELAY = 1_000L
    }
}

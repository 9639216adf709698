package com.bravirex.smartCaptureInternal

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy

/**
 * Smart capture: finds a document's outline in camera frames and crops photos to it. An optional
 * module implements it; SmartCaptureManager loads that implementation when it is present.
 */
internal interface SmartCaptureProvider {

    /**
     * The outline of the document in [image], in the coordinates of a preview of [previewWidth] x
     * [previewHeight]; null when the frame shows none.
     */
    fun detectDocument(image: ImageProxy, previewWidth: Int, previewHeight: Int): SmartCaptureResult?

    /**
     * [bitmap], a photo of the frame [result] was found in, cropped to that outline; null when it
     * cannot be cropped.
     */
    fun cropDocument(bitmap: Bitmap, result: SmartCaptureResult): Bitmap?
}

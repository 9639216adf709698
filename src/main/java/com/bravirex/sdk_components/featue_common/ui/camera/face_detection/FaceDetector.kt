package com.bravirex.sdk_components.featue_common.ui.camera.face_detection

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

/**
 * Tells whether an image shows a face, with the platform's face finder
 * (android.media.FaceDetector), which takes an upright RGB_565 bitmap of even width.
 */
class FaceDetector {

    suspend fun isFaceDetected(bitmap: Bitmap): Boolean = withContext(Dispatchers.Default) {
        val image = bitmap.toFaceFinderBitmap()
        val finder = android.media.FaceDetector(image.width, image.height, MAX_FACES)
        // With MAX_FACES at 1 the finder stops at the first face, so any count above zero means a
        // face.
        finder.findFaces(image, arrayOfNulls(MAX_FACES)) > 0
    }

    /**
     * [image] is a camera frame (or a bitmap); it is turned upright first.
     */
    suspend fun isFaceDetected(image: InputImage): Boolean {
        // An image with neither a bitmap nor a YUV_420_888 media image counts as no face.
        val bitmap = withContext(Dispatchers.Default) { image.toUprightBitmap() } ?: return false
        return isFaceDetected(bitmap)
    }

    private fun InputImage.toUprightBitmap(): Bitmap? {
        val source = bitmapInternal ?: mediaImage?.toBitmap() ?: return null
        if (rotationDegrees == 0) return source
        val matrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }
        // A 640x480 frame with rotationDegrees 90 becomes 480x640.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * A YUV_420_888 camera image as a bitmap (through NV21 and JPEG).
     */
    private fun Image.toBitmap(): Bitmap? {
        if (format != ImageFormat.YUV_420_888) return null
        // Luma takes one byte per pixel and chroma a quarter each. For 640x480 that is 307200 plus
        // 153600, 460800 bytes in all.
        val nv21 = ByteArray(width * height * 3 / 2)
        copyPlane(planes[0], width, height, nv21, 0, 1)
        // NV21 keeps V and U interleaved after the luma, V first.
        copyPlane(planes[2], width / 2, height / 2, nv21, width * height, 2)
        // U fills the odd offsets after the luma, behind each V.
        copyPlane(planes[1], width / 2, height / 2, nv21, width * height + 1, 2)
        val jpeg = ByteArrayOutputStream().use {
            YuvImage(nv21, ImageFormat.NV21, width, height, null)
                .compressToJpeg(Rect(0, 0, width, height), JPEG_QUALITY, it)
            it.toByteArray()
        }
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
    }

    private fun copyPlane(
        plane: Image.Plane,
        width: Int,
        height: Int,
        out: ByteArray,
        offset: Int,
        outStride: Int
    ) {
        val buffer = plane.buffer
        var index = offset
        for (row in 0 until height) {
            for (column in 0 until width) {
                // Reading by rowStride and pixelStride skips row padding and the other chroma
                // channel when the plane is interleaved.
                out[index] = buffer.get(row * plane.rowStride + column * plane.pixelStride)
                index += outStride
            }
        }
    }

    private fun Bitmap.toFaceFinderBitmap(): Bitmap {
        val rgb565 = if (config == Bitmap.Config.RGB_565) this else copy(Bitmap.Config.RGB_565, false)
        // An odd width is stretched one pixel wider, 481 to 482, because the finder needs an even
        // width.
        return if (rgb565.width % 2 == 0) rgb565
        else Bitmap.createScaledBitmap(rgb565, rgb565.width + 1, rgb565.height, false)
    }

    private companion object {
        const val MAX_FACES = 1
        const val JPEG_QUALITY = 80
    }
}

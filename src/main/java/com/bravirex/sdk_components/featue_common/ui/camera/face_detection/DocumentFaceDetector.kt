package com.bravirex.sdk_components.featue_common.ui.camera.face_detection

import android.graphics.Bitmap
import android.graphics.Matrix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks for a face on a document image.
 * An image with an odd width or height is stretched by one pixel to make it even.
 * The image is rotated up to 4 times, the angle growing by [ANGLE_TO_ROTATE] degrees
 * on each try, until a face is detected.
 */
class DocumentFaceDetector {
    private var angle: Float = 0f

    private val matrix = Matrix()
    private val imageProcessor by lazy(::FaceDetector)

    /**
     * Returns true as soon as one of four orientations contains a face, otherwise false.
     */
    suspend fun detectFace(bitmap: Bitmap) = withContext(Dispatchers.Default) {
        matrix.reset()
        angle = 0f
        repeat(4) {
            // postRotate adds to the matrix, so each try turns the image further by the current
            // angle; angle and matrix start from zero on each call.
            matrix.postRotate(angle)

            val rotatedImage = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )

            // The detector gets an immutable RGB_565 copy; odd sizes are padded to even right
            // after.
            var givenBitmap = rotatedImage.copy(Bitmap.Config.RGB_565, false)
            if (givenBitmap.width % 2 == 1) {
                givenBitmap = Bitmap.createScaledBitmap(
                    givenBitmap,
                    givenBitmap.width + 1,
                    givenBitmap.height,
                    false
                )
            }
            if (givenBitmap.height % 2 == 1) {
                givenBitmap = Bitmap.createScaledBitmap(
                    givenBitmap,
                    givenBitmap.width,
                    givenBitmap.height + 1,
                    false
                )
            }

            if (imageProcessor.isFaceDetected(givenBitmap)) {
                return@withContext true
            }

            // The modulo applies to 90 only, so angle grows 0, 90, 180, 270 without wrapping.
            angle += ANGLE_TO_ROTATE % FULL_ANGLE
        }

        false
    }

    fun stop() {
        angle = 0f
    }

    companion object {
        private const val FULL_ANGLE = 360
        private const val ANGLE_TO_ROTATE = 90
    }
}

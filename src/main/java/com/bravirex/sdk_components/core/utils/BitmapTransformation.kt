package com.bravirex.sdk_components.core.utils

import android.graphics.Bitmap

/**
 * Result of decoding, rotating and scaling down an image: the bitmap, or why there is none.
 */
sealed class BitmapTransformation {
    data class Success(val bitmap: Bitmap) : BitmapTransformation()
    /**
     * The image's size or pixels could not be decoded.
     */
    object BitmapDecodingError : BitmapTransformation()
    /**
     * The short side is below the minimum asked for.
     */
    object SmallImageError : BitmapTransformation()
}

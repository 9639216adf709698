package com.bravirex.sdk_components.core.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer

/**
 * Creates a [Bitmap] that best matches a PDF page of the required [width],
 * renders the page into it and closes the page.
 *
 * The created object will be of fixed [Bitmap.Config.ARGB_8888]
 * configuration.
 */
fun PdfRenderer.Page.renderAndClose(width: Int) = if (width <= 0 || height <= 0) {
    null
} else {
    use {
        createBitmap(
            this,
            width
        ).also {
            render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        }
    }
}

private fun createBitmap(page: PdfRenderer.Page, bitmapWidth: Int): Bitmap {
    val resultBitmap = Bitmap.createBitmap(
        bitmapWidth,
        (bitmapWidth.toFloat() / page.width.toFloat() * page.height.toFloat()).toInt(),
        Bitmap.Config.ARGB_8888
    )
    Canvas(resultBitmap).apply {
        // White fill so transparent PDF areas do not render as black or clear.
        drawColor(Color.WHITE)
        drawBitmap(
            resultBitmap,
            0f,
            0f,
            null
        )
    }
    return resultBitmap
}

/*
 * Draws a solid, optionally blurred rectangle behind the content, the same size as the content and
 * shifted by the given offsets, reusing one remembered Paint and blur filter across
 * recompositions.
 */
package com.telrofen.welcome_sdk.ui.composables

import android.annotation.SuppressLint
import android.graphics.BlurMaskFilter
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.extensions.dpToPx

@SuppressLint("ModifierFactoryUnreferencedReceiver")
fun Modifier.shadowCustom(
    color: Color = Color.Black,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blurRadius: Dp = 0.dp
) = composed {
    // Remembered so every draw pass reuses one Paint instead of allocating a new one each frame.
    val paint = remember {
        Paint()
    }

    val density = LocalDensity.current
    val blurRadiusPx: Float = dpToPx(blurRadius.value, density)

    // With no remember key, the filter is built once from the radius in pixels at first
    // composition.
    val maskFilter = remember {
        BlurMaskFilter(blurRadiusPx, BlurMaskFilter.Blur.NORMAL)
    }
    drawBehind {
        this.drawIntoCanvas {
            val frameWorkPaint = paint.asFrameworkPaint()
            // The blur is only applied when a non-zero radius was requested
            if (blurRadius != 0.dp) {
                frameWorkPaint.maskFilter = maskFilter
            }
            frameWorkPaint.color = color.toArgb()
            // Offsets use the draw scope's density, so 4.dp at density 2 becomes 8 pixels.
            val leftPixel = offsetX.toPx()
            val topPixel = offsetY.toPx()

            // With offsetX at 8 pixels, the rectangle spans from 8 to width plus 8, keeping the
            // content's size.
            it.drawRect(
                left = leftPixel,
                top = topPixel,
                right = this.size.width + leftPixel,
                bottom = this.size.height + topPixel,
                paint = paint
            )
        }
    }
}

/*
 * Draws a camera frame overlay. It fills the whole draw area with the frame color and then erases
 * a rounded rectangle at the given offset and size, leaving a transparent window.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class CameraCaptureFrameDraw(
    private val frameColor: Color,
    private val cornerRadius: Float,
    private val topLeft: Offset,
    private val size: Size,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // With no size or offset given, this rectangle covers the entire draw area.
            drawRect(color = frameColor)

            // SrcIn with a fully transparent source gives zero alpha wherever it draws, so the
            // frame color is cleared inside this rectangle. The same radius is used for both
            // corner axes.
            drawRoundRect(
                color = Color.Transparent,
                topLeft = topLeft,
                size = size,
                cornerRadius = CornerRadius(cornerRadius),
                blendMode = BlendMode.SrcIn,
            )
        }
    }
}

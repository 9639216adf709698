package com.bravirex.sdk_components.widget.document

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.bravirex.metamap_sdk.R

/**
 * Outlines the document that smart capture detects in the camera preview. The corner points come
 * in preview coordinates and are scaled to this view's size.
 */
class DocumentScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density * 3f
        strokeJoin = Paint.Join.ROUND
        color = ContextCompat.getColor(context, R.color.metamap_appearance_success_color)
    }
    private val shape = Path()
    private var hasShape = false

    /**
     * Draws the closed outline through [points], which lie in a preview of
     * [previewWidth] x [previewHeight].
     */
    fun showShape(previewWidth: Float, previewHeight: Float, points: List<Point>) {
        shape.reset()
        hasShape = points.size > 1 && previewWidth > 0 && previewHeight > 0
        if (hasShape) {
            val scaleX = width / previewWidth
            val scaleY = height / previewHeight
            points.forEachIndexed { index, point ->
                val x = point.x * scaleX
                val y = point.y * scaleY
                if (index == 0) shape.moveTo(x, y) else shape.lineTo(x, y)
            }
            shape.close()
        }
        invalidate()
    }

    fun clearShape() {
        hasShape = false
        shape.reset()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (hasShape) canvas.drawPath(shape, shapePaint)
    }
}

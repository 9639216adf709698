package com.bravirex.sdk_components.widget.liveness

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.bravirex.metamap_sdk.R

/**
 * Drawn over a selfie video: everything outside an oval face frame is dimmed, and the frame is
 * outlined.
 */
class VideoOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.metamap_camera_overlay)
    }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density * 3f
        color = ContextCompat.getColor(context, R.color.metamap_white)
    }
    private val oval = RectF()
    private val dimPath = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The face frame is 70% of the width and 1.3 times as tall as it is wide, centred.
        val ovalWidth = width * 0.7f
        val ovalHeight = minOf(ovalWidth * 1.3f, height * 0.9f)
        oval.set(
            (width - ovalWidth) / 2f,
            (height - ovalHeight) / 2f,
            (width + ovalWidth) / 2f,
            (height + ovalHeight) / 2f
        )
        dimPath.reset()
        dimPath.fillType = Path.FillType.EVEN_ODD
        dimPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        dimPath.addOval(oval, Path.Direction.CW)
        canvas.drawPath(dimPath, dimPaint)
        canvas.drawOval(oval, framePaint)
    }
}

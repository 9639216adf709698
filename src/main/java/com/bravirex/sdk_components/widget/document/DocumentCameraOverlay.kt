package com.bravirex.sdk_components.widget.document

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.bravirex.metamap_sdk.R

/**
 * Drawn over the document camera preview: the preview is dimmed outside a card-shaped frame, the
 * frame is outlined, and a sample image of the expected document can be shown inside it. With
 * [setShowOnlyPreviewImage] only the sample image is drawn.
 */
class DocumentCameraOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var previewImage: Drawable? = null
    private var showOnlyPreviewImage = false

    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.metamap_camera_overlay)
    }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density * FRAME_STROKE_DP
        color = ContextCompat.getColor(context, R.color.metamap_white)
    }
    private val frame = RectF()
    private val dimPath = Path()

    fun setDocumentPreviewImage(drawable: Drawable?) {
        previewImage = drawable
        invalidate()
    }

    fun setShowOnlyPreviewImage(showOnly: Boolean) {
        showOnlyPreviewImage = showOnly
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The frame takes the width less a margin, with the proportions of an ID card, and is
        // centred in the view.
        val margin = resources.displayMetrics.density * FRAME_MARGIN_DP
        val frameWidth = width - 2 * margin
        val frameHeight = frameWidth / CARD_ASPECT_RATIO
        val top = (height - frameHeight) / 2f
        frame.set(margin, top, margin + frameWidth, top + frameHeight)
        val radius = resources.displayMetrics.density * FRAME_RADIUS_DP

        if (!showOnlyPreviewImage) {
            dimPath.reset()
            dimPath.fillType = Path.FillType.EVEN_ODD
            dimPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            dimPath.addRoundRect(frame, radius, radius, Path.Direction.CW)
            canvas.drawPath(dimPath, dimPaint)
            canvas.drawRoundRect(frame, radius, radius, framePaint)
        }

        previewImage?.let {
            it.setBounds(frame.left.toInt(), frame.top.toInt(), frame.right.toInt(), frame.bottom.toInt())
            it.draw(canvas)
        }
    }

    private companion object {
        const val CARD_ASPECT_RATIO = 1.586f
        const val FRAME_MARGIN_DP = 24f
        const val FRAME_RADIUS_DP = 12f
        const val FRAME_STROKE_DP = 2f
    }
}

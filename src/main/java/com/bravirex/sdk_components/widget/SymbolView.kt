package com.bravirex.sdk_components.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

/**
 * One cell of a [PassCodeView]: a rounded box that shows a single entered [symbol]. The outline is
 * drawn in the error colour when the view was built with showError, otherwise in the accent colour
 * while the cell is [inFocus] and in the border colour when it is not.
 */
@SuppressLint("ViewConstructor")
internal class SymbolView(
    context: Context,
    private val style: Style,
    private val showError: Boolean
) : View(context) {

    data class Style(
        val width: Int,
        val height: Int,
        val borderWidth: Int,
        val focusedBorderWidth: Int,
        val cornerRadius: Float,
        val textSize: Float,
        val backgroundColor: Int,
        val borderColor: Int,
        val accentColor: Int,
        val titleColor: Int,
        val errorColor: Int
    )

    /**
     * Setting it redraws the cell; null shows an empty box.
     */
    var symbol: Char? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Setting it redraws the outline in the new colour and width.
     */
    var inFocus: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // Qualified with this@SymbolView because inside apply, style means the Paint's own style
        // property.
        color = this@SymbolView.style.backgroundColor
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = this@SymbolView.style.textSize
        color = this@SymbolView.style.titleColor
    }

    /**
     * The paints and this box are built once and reused in onDraw, so drawing allocates nothing.
     */
    private val box = RectF()

    /**
     * resolveSize keeps an exact or capped size from the parent; otherwise the style's width and
     * height are used.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(style.width, widthMeasureSpec),
            resolveSize(style.height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A cell with an error uses the focused width too, so it stands out even without focus.
        val strokeWidth = if (inFocus || showError) style.focusedBorderWidth else style.borderWidth
        // The stroke is centred on the box edge, so the box is inset by half of it to stay inside
        // the view.
        val inset = strokeWidth / 2f
        // For example, a 4 px stroke gives an inset of 2, so in a 100 px wide view the box spans 2
        // to 98.
        box.set(inset, inset, width - inset, height - inset)
        canvas.drawRoundRect(box, style.cornerRadius, style.cornerRadius, backgroundPaint)

        borderPaint.strokeWidth = strokeWidth.toFloat()
        // The error colour wins over focus, so a cell built with showError never shows the accent
        // colour.
        borderPaint.color = when {
            showError -> style.errorColor
            inFocus -> style.accentColor
            else -> style.borderColor
        }
        canvas.drawRoundRect(box, style.cornerRadius, style.cornerRadius, borderPaint)

        symbol?.let {
            // Baseline placed so the glyph box is centred vertically.
            val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(it.toString(), width / 2f, baseline, textPaint)
        }
    }
}

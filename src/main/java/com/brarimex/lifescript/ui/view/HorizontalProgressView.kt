/*
 * Draws, inside the padding, a rounded background, a fill whose length is progress percent of the
 * inner width, and a ring-shaped dot at the fill's leading edge. Setting progress or reversed
 * redraws the view.
 */
package com.brarimex.lifescript.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Horizontal counterpart of VerticalProgressView: a rounded track filled to progress (0–100) from
 * the left, or from the right when reversed, with a marker dot at the end of the fill.
 */
class HorizontalProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /** Fills from the right edge when true. */
    var reversed: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFF7F9F8.toInt() }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFE3D6.toInt() }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFF9B70.toInt() }
    private val innerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }
    private val cornerRadius = 8f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        canvas.drawRoundRect(RectF(left, top, right, bottom), cornerRadius, cornerRadius, backgroundPaint)

        // Progress is not clamped when it is set, so it is clamped here: 150 draws a full bar and
        // -10 an empty one.
        val fraction = (progress / 100f).coerceIn(0f, 1f)
        val span = (right - left) * fraction
        val rect = if (reversed) RectF(right - span, top, right, bottom) else RectF(left, top, left + span, bottom)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, progressPaint)

        val radius = (bottom - top) / 2f
        // The dot is skipped when nothing is filled or the inner height is zero.
        if (fraction > 0f && radius > 0f) {
            // The centre is kept one radius inside both ends so the circle is never cut off; with
            // inner width 200 and height 20, progress 2 ends the fill at 4 but puts the dot centre
            // at 10.
            val dotX = (if (reversed) right - span else left + span).coerceIn(left + radius, right - radius)
            val dotY = (top + bottom) / 2f
            canvas.drawCircle(dotX, dotY, radius, dotPaint)
            // A white disc of half the radius over the coloured dot leaves a ring.
            canvas.drawCircle(dotX, dotY, radius / 2f, innerPaint)
        }
    }
}

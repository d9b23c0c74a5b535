/*
 * Draws a vertical rounded track whose fill and marker dot rise with progress. The 15–85 band of
 * progress is mapped onto the full padded height. Setting progress redraws at once, and onDraw
 * recomputes everything from the current size and padding. onMeasure asks for just enough width
 * for the dot plus padding.
 */
package com.brarimex.lifescript.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import kotlin.ranges.coerceIn

class VerticalProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    companion object

    /**
     * Values outside 15–85 are not clamped here; onDraw hides the dot for them.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = 0xFFF7F9F8.toInt()
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = 0xFFFFE3D6.toInt()
    }
    private val innerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = 0xFFFFFFFF.toInt()
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = 0xFFFF9B70.toInt()
    }

    /**
     * These are the progress values mapped to the bottom and top of the track, and range is their
     * 70-unit span.
     */
    private val maxProgress = 85f
    private val minProgress = 15f
    private val range = maxProgress - minProgress
    private val dotRadius = 14f
    private val cornerRadius = 8f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()

        val bgRect = RectF(left, top, right, bottom)
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, backgroundPaint)

        // Example: progress 50 gives (50 - 15) / 70 = 0.5, so dotY sits halfway between bottom and
        // top. Progress 15 puts it at bottom and 85 at top.
        val normalizedY = (progress - minProgress) / range
        val dotY = bottom - normalizedY * (bottom - top)

        val filledRect = RectF(left, dotY, right, bottom)
        canvas.drawRoundRect(filledRect, cornerRadius, cornerRadius, progressPaint)

        if (progress > minProgress && progress < maxProgress) {
            val dotX = width / 2f
            // Keeps the whole 14-pixel dot inside the track even when progress is near either end.
            val clampedY = dotY.coerceIn(top + dotRadius, bottom - dotRadius)
            // Leaves a 6-pixel coloured ring around an 8-pixel white centre.
            val innerRadius = dotRadius - 6

            val dotColor = when {
                progress <= minProgress -> 0xFFF6ACB9.toInt()
                progress <= 50f -> 0xFFFF9B70.toInt()
                progress <= maxProgress -> 0xFF8B9FE8.toInt()
                else -> 0xFF00CA98.toInt()
            }
            dotPaint.color = dotColor

            canvas.drawCircle(dotX, clampedY, dotRadius, dotPaint)
            canvas.drawCircle(dotX, clampedY, innerRadius, innerPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width fits the dot diameter plus horizontal padding and height asks for 200 pixels, both
        // subject to the parent's spec through resolveSize.
        val desiredWidth = (paddingLeft + paddingRight + dotRadius * 2).toInt()
        val desiredHeight = 200
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = super.onTouchEvent(event)
}

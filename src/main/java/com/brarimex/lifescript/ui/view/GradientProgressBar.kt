/*
 * Draws a rounded bar whose completed part carries a left-to-right gradient. Setting progress
 * clamps it to 0..100 and redraws, and onSizeChanged rebuilds the gradient so that it spans the
 * current width.
 */
package com.brarimex.lifescript.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * 渐变进度条：progress 取 0..100，已完成部分用左到右的渐变色绘制
 */
class GradientProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#EEEEEE") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        progressPaint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            Color.parseColor("#7FE3C4"), Color.parseColor("#00C896"), Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, trackPaint)
        // The gradient spans the whole width, so a partial fill shows only its lighter part; for
        // example, width 400 and progress 50 end the fill at x 200, halfway along the colours.
        val end = width * progress / 100f
        if (end > 0f) {
            canvas.drawRoundRect(0f, 0f, end, height.toFloat(), radius, radius, progressPaint)
        }
    }
}

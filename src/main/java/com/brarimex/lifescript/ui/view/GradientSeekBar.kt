/*
 * A draggable gradient bar: a touch maps the finger's x to a progress of 0..100, and the progress
 * setter clamps the value, ignores repeats, notifies the listener and redraws. onDraw paints a
 * thin track, the gradient fill and a white thumb, and the gradient is rebuilt on each size change
 * to match the width.
 */
package com.brarimex.lifescript.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 渐变拖动条：progress 取 0..100，手指按下或拖动时按横向位置改变进度并回调监听
 */
class GradientSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var listener: ((GradientSeekBar, Int) -> Unit)? = null

    var progress: Int = 0
        set(value) {
            val v = value.coerceIn(0, 100)
            // Returning early on an equal value means the listener fires once per whole percent
            // step, not on every move event.
            if (v == field) return
            field = v
            listener?.invoke(this, v)
            invalidate()
        }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#EEEEEE") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun setOnProgressChangeListener(listener: (GradientSeekBar, Int) -> Unit) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        progressPaint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            Color.parseColor("#7FE3C4"), Color.parseColor("#00C896"), Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bar takes the middle third of the height, while the thumb uses the full height as
        // its diameter.
        val barHeight = height / 3f
        val top = (height - barHeight) / 2f
        val radius = barHeight / 2f
        canvas.drawRoundRect(0f, top, width.toFloat(), top + barHeight, radius, radius, trackPaint)
        val end = width * progress / 100f
        canvas.drawRoundRect(0f, top, end, top + barHeight, radius, radius, progressPaint)
        // Clamping keeps the whole thumb inside the view: at progress 0 its centre sits half a
        // height in from the left edge.
        canvas.drawCircle(end.coerceIn(height / 2f, width - height / 2f), height / 2f, height / 2f, thumbPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width == 0) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Stops a scrolling parent from taking over the gesture while the finger is down;
                // this is released again on up or cancel.
                parent?.requestDisallowInterceptTouchEvent(true)
                // Width 500 and x 125 give 25; a finger outside the view is brought back into
                // 0..100 by the setter.
                progress = (event.x / width * 100f).toInt()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return true
    }
}

/*
 * Draws its image clipped to a circle with an optional stroked border, whose width and colour come
 * from the CircleImageView attributes and default to 0 and white. The clip path is reused and
 * rebuilt on each draw, so it follows the current size.
 */
package com.brarimex.lifescript.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.brarimex.lifescript.R
import kotlin.math.min

/**
 * 圆形裁剪和边框的ImageView
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clipPath = Path()
    private var borderWidth = 0f

    init {
        var borderColor = Color.WHITE
        context.theme.obtainStyledAttributes(attrs, R.styleable.CircleImageView, 0, 0).apply {
            try {
                borderWidth = getDimension(R.styleable.CircleImageView_borderWidth, 0f)
                borderColor = getColor(R.styleable.CircleImageView_borderColor, Color.WHITE)
            } finally {
                recycle()
            }
        }
        //默认
        scaleType = ImageView.ScaleType.CENTER_CROP

        // 初始化边框 Paint 属性
        borderPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = borderColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        // 计算圆形裁剪区域
        val radius =
            min(width, height) / 2f
        val centerX = width / 2f
        val centerY = height / 2f

        clipPath.reset()
        // The clip and the border share a radius inset by half the stroke, so the stroke ends at
        // the edge of the shorter side: a 100 by 80 view with a 4 px border gives radius 40,
        // circle 38, and a stroke from 36 to 40.
        clipPath.addCircle(centerX, centerY, radius - borderWidth / 2, Path.Direction.CW)

        // 裁剪画布为圆形
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        // Restoring before the border is drawn keeps the border's outer half from being clipped
        // away.
        canvas.restore()

        // 绘制边框
        if (borderWidth > 0) {
            canvas.drawCircle(centerX, centerY, radius - borderWidth / 2, borderPaint)
        }
    }
}

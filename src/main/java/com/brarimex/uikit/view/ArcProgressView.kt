/*
 * Draws an upper half-circle progress gauge whose centre sits on the view's bottom edge: a
 * background track, a coloured arc growing clockwise from the left end, and a ring-shaped knob at
 * its tip. XML attributes set the starting colours, width, progress and max in init. setProgress
 * and setProgressMax clamp the value and either assign currentProgress or animate it. Every change
 * ends in invalidate, so onDraw repaints from currentProgress and maxProgress, while onMeasure
 * derives the height from the width.
 */
package com.brarimex.uikit.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.brarimex.uikit.R
import kotlin.math.cos
import kotlin.math.sin

class ArcProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var maxProgress: Int = 100

    /**
     * Kept as a Float so animation frames can land between whole values; onDraw reads it on each
     * frame.
     */
    private var currentProgress: Float = 0f

    private var animator: ValueAnimator? = null

    private var arcColor: Int = Color.GREEN
    private var arcBgColor: Int = Color.LTGRAY
    /**
     * Pixels converted from 12dp; it is the stroke width of both arcs and twice the radius of
     * their rounded end discs.
     */
    private var arcWidth: Float = 12 * resources.displayMetrics.density

    private val circleRadius = 8 * resources.displayMetrics.density
    private val circleStrokeWidth = 3 * resources.displayMetrics.density
    private var circleColor: Int = Color.GREEN
    private var circleInnerColor: Int = Color.WHITE

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.ArcProgressView)

            currentProgress = ta.getInt(R.styleable.ArcProgressView_apv_progress, 0).toFloat()
            maxProgress = ta.getInt(R.styleable.ArcProgressView_apv_max, 100)
            arcColor = ta.getColor(R.styleable.ArcProgressView_apv_arcColor, Color.GREEN)
            arcBgColor = ta.getColor(R.styleable.ArcProgressView_apv_arcBgColor, Color.LTGRAY)
            arcWidth = ta.getDimension(R.styleable.ArcProgressView_apv_arcWidth, arcWidth)

            circleColor = ta.getColor(R.styleable.ArcProgressView_apv_circleColor, Color.GREEN)
            circleInnerColor =
                ta.getColor(R.styleable.ArcProgressView_apv_circleInnerColor, Color.WHITE)
            ta.recycle()
        }
    }

    // ---------- 动画 ----------
    private fun animateProgress(target: Float) {
        // Cancelling first stops an earlier animation from still writing currentProgress; the new
        // one starts from the current, possibly mid-animation, value, so the arc moves on without
        // a jump.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(currentProgress, target).apply {
            duration = 1200
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                currentProgress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The arc's centre sits on the bottom edge of the view
        val cx = width / 2f
        val cy = height.toFloat()
        // Example: width 400px and arcWidth 24px give radius 176, leaving room for the outer half
        // of the stroke on each side.
        val radius = width / 2f - arcWidth

        arcPaint.color = arcBgColor
        arcPaint.strokeWidth = arcWidth
        // Butt caps keep the arc ends flat; the rounded ends come from the half-width discs drawn
        // afterwards.
        arcPaint.strokeCap = Paint.Cap.BUTT

        canvas.drawArc(
            cx - radius,
            cy - radius,
            cx + radius,
            cy + radius,
            180f,
            180f,
            false,
            arcPaint
        )

        val bgStrokeRadius = arcWidth / 2f
        circlePaint.style = Paint.Style.FILL
        circlePaint.color = arcBgColor

        val bgLeftX = cx - radius
        val bgRightX = cx + radius
        val bgY = cy
        // Both end discs are centred on the bottom edge, so only their upper halves fall inside
        // the view.
        canvas.drawCircle(bgLeftX, bgY, bgStrokeRadius, circlePaint)
        canvas.drawCircle(bgRightX, bgY, bgStrokeRadius, circlePaint)

        if (currentProgress > 0) {
            arcPaint.color = arcColor
            arcPaint.strokeWidth = arcWidth
            arcPaint.strokeCap = Paint.Cap.BUTT

            // Maps progress onto the 180° span: 50 of 100 sweeps 90°.
            val sweepAngle = currentProgress * 180f / maxProgress
            canvas.drawArc(
                cx - radius,
                cy - radius,
                cx + radius,
                cy + radius,
                180f,
                sweepAngle,
                false,
                arcPaint
            )

            val strokeRadius = arcWidth / 2f

            val starLeftX = cx - radius
            val starLeftY = cy

            circlePaint.color = arcColor
            canvas.drawCircle(starLeftX, starLeftY, strokeRadius, circlePaint)

            // Angles start at 180° (the left end) and grow clockwise on screen; a 90° sweep gives
            // 270°, where cos is 0 and sin is −1, so the tip lands at (cx, cy − radius), the top
            // of the arc.
            val angle = 180f + sweepAngle
            val angleRad = Math.toRadians(angle.toDouble())
            val tipX = (cos(angleRad) * radius + cx).toFloat()
            val tipY = (sin(angleRad) * radius + cy).toFloat()

            circlePaint.style = Paint.Style.FILL
            circlePaint.color = circleColor
            canvas.drawCircle(tipX, tipY, circleRadius, circlePaint)

            circlePaint.color = circleInnerColor
            // Painting a smaller inner disc over the outer one leaves a ring circleStrokeWidth
            // thick, 3dp at the default sizes.
            canvas.drawCircle(tipX, tipY, circleRadius - circleStrokeWidth, circlePaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        // Height is twice arcWidth plus the radius truncated to whole pixels: width 400px with
        // arcWidth 24px gives 48 + 176 = 224.
        val h = (arcWidth * 2 + (w / 2f - arcWidth).toInt()).toInt()
        setMeasuredDimension(w, h)
    }

    fun setMax(max: Int) {
        maxProgress = max
        invalidate()
    }

    fun setProgress(progress: Int, animate: Boolean = true) {
        // Values outside 0..maxProgress are clamped, so 150 with max 100 becomes 100.
        val p = progress.coerceIn(0, maxProgress)
        if (animate) animateProgress(p.toFloat()) else {
            currentProgress = p.toFloat()
            invalidate()
        }
    }

    fun setProgressMax(progress: Int, max: Int, animate: Boolean = true) {
        // Max is stored before clamping, so progress is checked against the new max; a negative
        // max makes coerceIn throw IllegalArgumentException.
        maxProgress = max
        val p = progress.coerceIn(0, max)
        if (animate) animateProgress(p.toFloat()) else {
            currentProgress = p.toFloat()
            invalidate()
        }
    }

}

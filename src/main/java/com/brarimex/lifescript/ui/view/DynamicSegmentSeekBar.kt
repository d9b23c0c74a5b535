/*
 * Draws a rounded progress bar whose fill colour follows the current goal stage. updateStages
 * takes the colour from the stage at the given position. setProgressValue jumps straight to a
 * clamped value and notifies onProgressChange. animateProgress runs a ValueAnimator from the
 * current progress, and the two listener objects it attaches receive this view. Both progress
 * paths cancel any running animator first. onDraw paints the grey track, then the fill up to
 * progress percent of the width.
 */
package com.brarimex.lifescript.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.brarimex.data.network.response.model.GoalStageResp

/**
 * 分段进度条：progress 取 0..100，变化时回调 onProgressChange；progressAnimator 为正在运行的进度动画
 */
class DynamicSegmentSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress: Float = 0f

    var onProgressChange: ((Float) -> Unit)? = null

    var progressAnimator: ValueAnimator? = null

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E2E2E2") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#00C896") }

    /** The goal's stages; the current one colours the progress. */
    private var stages: List<GoalStageResp> = emptyList()
    private var currentStagePosition = 0

    /**
     * 设置阶段列表及当前阶段位置
     */
    fun updateStages(position: Int, stages: List<GoalStageResp>) {
        currentStagePosition = position
        this.stages = stages
        // Keeps the previous fill colour when the position is out of range, the stage has no
        // colour, or the colour string does not parse; runCatching absorbs the exception from
        // parseColor.
        stages.getOrNull(position)?.color?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let {
            progressPaint.color = it
        }
        invalidate()
    }

    /**
     * 直接设置进度（不带动画）
     */
    fun setProgressValue(value: Float) {
        // Cancelling first keeps a running animation from overwriting this value on its next
        // frame.
        progressAnimator?.cancel()
        progress = value.coerceIn(0f, 100f)
        onProgressChange?.invoke(progress)
        invalidate()
    }

    /**
     * 从当前进度动画到 target，结束（或取消）后回调 onEnd
     */
    fun animateProgress(target: Float, duration: Long = 600L, onEnd: (() -> Unit)? = null) {
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(progress, target).apply {
            this.duration = duration
            addUpdateListener(ViewAnimatorUpdateListener(0, this@DynamicSegmentSeekBar))
            addListener(SeekBarAnimatorListener(this@DynamicSegmentSeekBar, onEnd))
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, trackPaint)
        // With width 300 and progress 40 the fill ends at x 120; at 0 only the track is drawn.
        val end = width * progress / 100f
        if (end > 0f) {
            canvas.drawRoundRect(0f, 0f, end, height.toFloat(), radius, radius, progressPaint)
        }
    }
}

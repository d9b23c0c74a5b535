/*
 * A dimmed overlay that shows a percentage label above an anchor bar while the user drags. show()
 * stores the start progress, the finger's start x and both callbacks, then places the label. The
 * owner feeds each touch event to updateProgressFromEvent, which reports the new progress and, on
 * up or cancel, hides the overlay and clears its state. Events do nothing before show(), because
 * anchor is still null.
 */
package com.brarimex.lifescript.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * 全屏进度遮罩：拖动任务进度时显示，手指横向移动改变进度。
 * 移动时以进度回调 listener，抬起或取消时以最终进度回调 listener1 并隐藏。
 */
class ProgressOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val valueText = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 16f
        gravity = Gravity.CENTER
        setBackgroundColor(Color.parseColor("#CC000000"))
        setPadding(24, 12, 24, 12)
    }

    private var anchor: View? = null
    private var startProgress = 0
    private var startRawX = 0f
    private var progress = 0
    private var listener: ((Int) -> Unit)? = null
    private var listener1: ((Int) -> Unit)? = null

    init {
        visibility = View.GONE
        setBackgroundColor(Color.parseColor("#33000000"))
        addView(valueText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * 以 anchor 为进度条显示遮罩；targetStages 为起始进度，startRawX 为手指起始的屏幕 x 坐标
     */
    fun show(
        anchor: View,
        targetStages: Int,
        startRawX: Float,
        listener: (Int) -> Unit,
        listener1: (Int) -> Unit
    ) {
        this.anchor = anchor
        this.startProgress = targetStages.coerceIn(0, 100)
        this.progress = startProgress
        this.startRawX = startRawX
        this.listener = listener
        this.listener1 = listener1
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        valueText.text = "$progress%"
        valueText.x = location[0].toFloat()
        // The label sits three bar heights above the anchor, but never at a negative y.
        valueText.y = (location[1] - anchor.height * 3).toFloat().coerceAtLeast(0f)
        visibility = View.VISIBLE
        bringToFront()
    }

    /**
     * 按手指相对起点的横向位移更新进度；抬起或取消时提交进度并隐藏
     */
    fun updateProgressFromEvent(event: MotionEvent) {
        val bar = anchor ?: return
        // A bar that is not laid out yet gives zero width; the event is dropped rather than
        // divided by zero.
        val width = bar.width.takeIf { it > 0 } ?: return
        // Progress moves by the finger's travel as a share of the bar width: start 40, width 400
        // and a drag of +100 px give 65, clamped to 0..100.
        progress = (startProgress + (event.rawX - startRawX) / width * 100f).toInt().coerceIn(0, 100)
        valueText.text = "$progress%"
        listener?.invoke(progress)
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            visibility = View.GONE
            // The final callback is read before the fields are cleared, so it still runs once, and
            // a show() made inside it is not undone.
            val done = listener1
            anchor = null
            listener = null
            listener1 = null
            done?.invoke(progress)
        }
    }
}

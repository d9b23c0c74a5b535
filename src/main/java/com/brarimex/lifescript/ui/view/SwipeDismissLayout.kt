/*
 * Lets the user drag a content view downward, then either dismisses it or springs it back.
 * onInterceptTouchEvent watches from the first touch and takes over the gesture once the finger
 * has moved down past the touch slop. onTouchEvent then moves the content with the finger and
 * decides what happens on release.
 */
package com.brarimex.lifescript.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * 下滑关闭布局：内容视图被向下拖过其高度的 1/4 后滑出并回调关闭，否则弹回原位
 */
class SwipeDismissLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var contentView: View? = null
    private var onDismiss: (() -> Unit)? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var dragging = false

    /** 设置跟随手指移动的内容视图 */
    fun setContentView(view: View) {
        contentView = view
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.rawY
                dragging = false
            }
            // Only downward travel counts, and nothing is intercepted until a content view has
            // been set.
            MotionEvent.ACTION_MOVE -> if (ev.rawY - downY > touchSlop && contentView != null) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val content = contentView ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.rawY
            // Upward drags are clamped to 0 so the content never moves above its resting place.
            MotionEvent.ACTION_MOVE -> content.translationY = (event.rawY - downY).coerceAtLeast(0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // With a 400 px tall view, releasing past 100 px slides it fully out and then
                // calls onDismiss; 100 or less animates it back.
                if (content.translationY > content.height / 4f) {
                    content.animate().translationY(content.height.toFloat()).withEndAction { onDismiss?.invoke() }.start()
                } else {
                    content.animate().translationY(0f).start()
                }
            }
        }
        return true
    }
}

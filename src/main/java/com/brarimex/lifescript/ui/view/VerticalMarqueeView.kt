/*
 * A ViewFlipper that shows one text line at a time and cross-fades to the next every three
 * seconds; setItems rebuilds the children and hides the view when no text remains.
 */
package com.brarimex.lifescript.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.view.isVisible

/**
 * 垂直滚动文字：逐条向上轮播 setItems 给出的文本，startScrolling 开始轮播（单条时不滚动）
 */
class VerticalMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    private var items: List<String> = emptyList()

    init {
        flipInterval = 3000
        setInAnimation(context, android.R.anim.fade_in)
        setOutAnimation(context, android.R.anim.fade_out)
    }

    /**
     * 替换轮播的文本，空白项被忽略
     */
    fun setItems(list: List<String>) {
        // Flipping is stopped before the children are replaced, so startScrolling must be called
        // again after each setItems.
        stopFlipping()
        removeAllViews()
        items = list.filter { it.isNotBlank() }
        items.forEach { text ->
            addView(TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER_VERTICAL
                maxLines = 2
            })
        }
        isVisible = items.isNotEmpty()
    }

    /**
     * 开始轮播；不足两条时只显示第一条
     */
    fun startScrolling() {
        if (items.size > 1) startFlipping() else stopFlipping()
    }
}

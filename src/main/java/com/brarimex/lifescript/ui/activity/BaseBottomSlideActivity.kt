/*
 * Base for activities shown as a bottom sheet. Subclasses pass their swipe layout, content view
 * and two tap targets to setupSwipeDismiss, so a swipe or a tap on either target finishes the
 * activity directly.
 */
package com.brarimex.lifescript.ui.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import com.brarimex.lifescript.ui.view.SwipeDismissLayout
import com.brarimex.uikit.base.BaseActivity

/**
 * 底部上滑弹窗基类
 */
abstract class BaseBottomSlideActivity<V : ViewBinding> : BaseActivity<V>() {

    companion object {
        const val slideFlag = 0
    }

    /**
     * 设置 SwipeDismissLayout 的统一配置
     * @param swipeDismissLayout 滑动关闭布局
     * @param contentView 内容视图
     * @param firstClickView 第一个点击关闭的视图
     * @param secondClickView 第二个点击关闭的视图
     */
    protected fun setupSwipeDismiss(
        swipeDismissLayout: SwipeDismissLayout,
        contentView: View,
        firstClickView: View,
        secondClickView: View
    ) {
        // Every route here calls finish() straight away, with no intercept step before closing.
        swipeDismissLayout.apply {
            setContentView(contentView)
            // 设置滑动关闭
            setOnDismissListener { this@BaseBottomSlideActivity.finish() }

            // 设置点击关闭
            firstClickView.setOnClickListener { this@BaseBottomSlideActivity.finish() }
            secondClickView.setOnClickListener { this@BaseBottomSlideActivity.finish() }
        }
    }
}

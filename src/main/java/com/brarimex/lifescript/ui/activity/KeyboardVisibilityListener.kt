package com.brarimex.lifescript.ui.activity

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

/**
 * 键盘可见性监听器
 */
class KeyboardVisibilityListener(
    val rootView: View,
    val previousHeight: Ref.IntRef,
    val callback: (Boolean) -> Unit,
    val mode: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // AIChatActivity (mode 0) and TaskChatActivity share the same detection
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val height = rect.height()
        val previous = previousHeight.element
        // The first layout only records a baseline height, because there is no earlier frame to
        // compare against yet.
        if (previous == 0) {
            previousHeight.element = height
        } else {
            // keyboard counts as shown once the visible frame shrank by more than 15% of the view
            callback(previous - height > rootView.height * 0.15)
            // The baseline only moves up, so each frame is compared with the tallest one seen. For example,
            // with a 2000px root a drop from 1900 to 1500 (400 > 300) reports true.
            if (height > previous) previousHeight.element = height
        }
    }
}

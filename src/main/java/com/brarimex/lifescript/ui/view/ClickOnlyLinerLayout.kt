/*
 * Routes every touch event to the layout itself, so its children never receive touches and the row
 * responds only as a whole.
 */
package com.brarimex.lifescript.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.LinearLayoutCompat

class ClickOnlyLinerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // 完全拦截所有触摸事件，不传递给子 View
        return true
    }
}

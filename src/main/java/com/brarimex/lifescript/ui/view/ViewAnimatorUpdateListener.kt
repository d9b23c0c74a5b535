package com.brarimex.lifescript.ui.view

import android.animation.ValueAnimator
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.brarimex.uikit.view.ArcProgressView
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.navigation.DrawerLayoutUtils
import kotlin.ranges.coerceIn

/**
 * type decides which cast is applied to target. A target of another class throws
 * ClassCastException on the first frame.
 */
class ViewAnimatorUpdateListener(
    private val type: Int,
    private val target: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val view = target
        when (type) {
            0 -> {
                // The value is clamped to 0..100 before it is stored and passed to
                // onProgressChange, so the listener never sees overshoot.
                val progress = (animation.animatedValue as Float).coerceIn(0.0f, 100.0f)
                val seekBar = view as DynamicSegmentSeekBar
                seekBar.progress = progress
                seekBar.onProgressChange?.invoke(progress)
                seekBar.invalidate()
            }
            1 -> {
                MaterialMainContainerBackHelper.a(view as ClippableRoundedCornerLayout, animation)
            }
            2 -> {
                DrawerLayoutUtils.a(view as DrawerLayout, animation)
            }
            3 -> {
                // The value is written to timeBar.E and only timeBar.a is invalidated, not the
                // whole view.
                val timeBar = view as DefaultTimeBar
                timeBar.E = animation.animatedValue as Float
                timeBar.invalidate(timeBar.a)
            }
            else -> {
                // Any type other than 0 to 3 lands here. animatedValue must be a Float, and it is
                // not clamped.
                val progress = animation.animatedValue as Float
                val arcView = view as ArcProgressView
                arcView.progress = progress
                arcView.invalidate()
            }
        }
    }
}

package com.brarimex.lifescript.ui.view

import android.animation.ValueAnimator
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.brarimex.uikit.view.ArcProgressView
import com.google.android.material.internal.ClippableRoundedCornerLayout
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
                (view as ClippableRoundedCornerLayout).updateCornerRadius(animation.animatedValue as Float)
            }
            2 -> {
                DrawerLayoutUtils.getScrimCloseAnimatorUpdateListener(view as DrawerLayout).onAnimationUpdate(animation)
            }
            3 -> {
                // ExoPlayer's DefaultTimeBar scrubber scaling: its scale and bounds fields are
                // private in the library, which runs this animation itself.

            }
            else -> {
                // Any type other than 0 to 3 lands here. animatedValue must be a Float; setProgress
                // clamps it to the view's range.
                val progress = animation.animatedValue as Float
                val arcView = view as ArcProgressView
                arcView.setProgress(progress.toInt(), false)
                arcView.invalidate()
            }
        }
    }
}

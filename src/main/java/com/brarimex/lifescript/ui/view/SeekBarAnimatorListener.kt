/*
 * Clears the seek bar's stored progress animator when its animation stops; only the end path runs
 * the optional callback, which still runs after a cancel because Android calls onAnimationEnd
 * after onAnimationCancel.
 */
package com.brarimex.lifescript.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class SeekBarAnimatorListener(
    private val seekBar: DynamicSegmentSeekBar,
    private val onEndCallback: (() -> Unit)?
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        seekBar.progressAnimator = null
    }

    override fun onAnimationEnd(animation: Animator) {
        seekBar.progressAnimator = null
        onEndCallback?.invoke()
    }
}

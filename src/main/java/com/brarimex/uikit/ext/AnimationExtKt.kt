/*
 * Two View scale helpers: one builds an AnimatorSet that scales both axes and fades alpha from 0.8
 * to 1 together, and the other drives the view's property animator to a target scale.
 */
package com.brarimex.uikit.ext

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

fun View.scale(fromScale: Float = 1.0f, toScale: Float = 1.2f, duration: Long = 100L) {
    val scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", fromScale, toScale)
    val scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", fromScale, toScale)
    val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.8f, 1.0f)
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
    animatorSet.duration = duration
    // 开始执行动画
    animatorSet.start()
}

/**
 * Starts from whatever scale the view has now, whereas the other overload first jumps the view to
 * fromScale.
 */
fun View.scale(scale: Float, duration: Long = 100L) {
    this.animate().scaleX(scale).scaleY(scale).setDuration(duration).start()
}

/*
 * Wraps DensityUtil's Div, Dpi and elderDpi as Int and Float extensions. Float receivers are
 * truncated with toInt before conversion and widened back afterwards, so 1.9f is converted as 1
 * and the fraction is lost.
 */
package com.brarimex.uikit.ext

import android.annotation.SuppressLint
import com.brarimex.uikit.util.DensityUtil

@SuppressLint("MethodCallDetector")
fun Int.getDp(): Int {
    return DensityUtil.Div(this)
}

@SuppressLint("MethodCallDetector")
fun Float.getDp(): Float {
    return DensityUtil.Div(this.toInt()).toFloat()
}

@SuppressLint("MethodCallDetector")
fun Int.getSp(): Int {
    return DensityUtil.Dpi(this)
}

@SuppressLint("MethodCallDetector")
fun Float.getSp(): Float {
    return DensityUtil.Dpi(this.toInt()).toFloat()
}

@SuppressLint("MethodCallDetector")
fun Int.getElderlySp(): Int {
    return DensityUtil.elderDpi(this)
}

@SuppressLint("MethodCallDetector")
fun Float.getElderlySp(): Float {
    return DensityUtil.elderDpi(this.toInt()).toFloat()
}

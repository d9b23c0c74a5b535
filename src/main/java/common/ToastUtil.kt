package common

import app.media.MediaHelper

// The toast names the Java and Kotlin screens call; each hands on to MediaHelper's toasts.
object ToastUtil {
    @JvmStatic fun show(text: CharSequence?, isLong: Boolean) = MediaHelper.showToast(text, isLong)
    @JvmStatic fun showText(text: CharSequence?, isLong: Boolean) = MediaHelper.showToast(text, isLong)
    @JvmStatic fun showRes(resId: Int, isLong: Boolean) = MediaHelper.showToast(resId, isLong)
    @JvmStatic fun showToast2(text: CharSequence?, isLong: Boolean) = MediaHelper.showToast(text, isLong)
}

typealias ToastHelper = ToastUtil
typealias ToastUtils = ToastUtil

package toast

import app.media.MediaHelper

// The toast names the screens call; each hands on to MediaHelper's toasts.
object ToastHelper {
    fun show(resId: Int, isLong: Boolean = false) = MediaHelper.showToast(resId, isLong)
    fun show(text: CharSequence?, isLong: Boolean) = MediaHelper.showToast(text, isLong)
    fun showToast(text: CharSequence?, isLong: Boolean) = MediaHelper.showToast(text, isLong)
    fun showToast2(text: CharSequence?, fadeOut: Boolean) = MediaHelper.showToast(text, fadeOut)
    fun showToastRes(resId: Int, isLong: Boolean) = MediaHelper.showToast(resId, isLong)
    // MediaHelper's toasts have no warning style: a plain short toast.
    fun showShortWarning(resId: Int, withIcon: Boolean) = MediaHelper.showToast(resId, false)
}

typealias Toasts = ToastHelper
typealias ToastUtil = ToastHelper
typealias ToastWithIcon = ToastHelper

fun showToast2(text: CharSequence?, isLong: Boolean) = MediaHelper.showToast(text, isLong)
fun showToastRes(resId: Int, isLong: Boolean) = MediaHelper.showToast(resId, isLong)
fun showToastText(text: CharSequence?, isLong: Boolean) = MediaHelper.showToast(text, isLong)

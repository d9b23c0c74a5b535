package util

// Same toasts as toast.ToastHelper (MediaHelper's).
typealias ToastHelper = toast.ToastHelper

fun showToast2(text: CharSequence?, isLong: Boolean) = app.media.MediaHelper.showToast(text, isLong)

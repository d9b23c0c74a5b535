package com.brarimex.lifescript.ui.activity

import app.media.MediaHelper

/**
 * App-wide helpers the task chat calls: toasts through MediaHelper.
 */
object AppGlobals {
    fun showToast(text: String?, isLong: Boolean = false) = MediaHelper.showToast(text, isLong)

    fun showToast(resId: Int, isLong: Boolean) = MediaHelper.showToast(resId, isLong)
}

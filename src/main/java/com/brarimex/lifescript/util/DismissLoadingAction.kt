/*
 * Dismisses the util's loading dialog; reading the lazy value first creates it if needed.
 */
package com.brarimex.lifescript.util

import com.brarimex.uikit.dialog.LoadingDialog

/**
 * 关闭加载对话框
 */
class DismissLoadingAction(private val util: OneKeyLoginUtil) {
    fun invoke() {
        val loadDialog = util.loadingDialog.value as LoadingDialog
        loadDialog.dismiss()
    }
}

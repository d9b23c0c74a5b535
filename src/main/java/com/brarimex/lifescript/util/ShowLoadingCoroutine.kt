/*
 * Shows the dialog from loadingDialog; hideLoading dismisses loadingDialog.value.
 */
package com.brarimex.lifescript.util

suspend inline fun OneKeyLoginUtil.showLoading() = loadingDialog.value.show()

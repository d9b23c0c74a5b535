/*
 * Dismisses the dialog from OneKeyLoginUtil's loadingDialog holder.
 */
package com.brarimex.lifescript.util

suspend inline fun OneKeyLoginUtil.hideLoading() = loadingDialog.value.dismiss()

package com.brarimex.lifescript.ui.view

// Called when a swipe-dismiss screen or dialog is dismissed.
interface OnDismissCallback {
    fun onDismiss()
}

typealias DismissListener = OnDismissCallback
typealias OnDialogDismissListener = OnDismissCallback

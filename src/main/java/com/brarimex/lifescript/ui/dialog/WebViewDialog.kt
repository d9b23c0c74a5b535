/*
 * A bottom-sheet fragment that builds its BottomSheetDialog with the fragment's theme and shows
 * the dialog_web_view layout. A BottomSheetShowListener is attached to the sheet when it is
 * created.
 */
package com.brarimex.lifescript.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarimex.lifescript.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 带webView的bottomSheet
 */
class WebViewDialog : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The listener receives the dialog itself, so it can work on that sheet when it is
            // shown.
            setOnShowListener(BottomSheetShowListener(this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        return inflater.inflate(R.layout.dialog_web_view, container, false)
    }
}

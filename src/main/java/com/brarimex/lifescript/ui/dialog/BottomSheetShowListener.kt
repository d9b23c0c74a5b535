/*
 * Opens a BottomSheetDialog fully expanded over a custom background; the sheet view is looked up
 * in onShow, so this must be set as the dialog's show listener.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.DialogInterface
import android.view.View
import com.brarimex.lifescript.R.drawable
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(private val dialog: BottomSheetDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        sheet?.setBackgroundResource(drawable.bg_bottom_sheet)
        val behavior = BottomSheetBehavior.from(sheet!!)
        // Lets a drag-down hide the sheet without stopping at the collapsed height.
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isFitToContents = true
    }
}

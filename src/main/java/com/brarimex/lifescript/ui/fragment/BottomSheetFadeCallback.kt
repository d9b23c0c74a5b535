/*
 * Fades and shifts the sheet content as it slides, and dismisses webFragment once the sheet is
 * hidden.
 */
package com.brarimex.lifescript.ui.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * 底部弹窗滑动渐变回调
 */
class BottomSheetFadeCallback(
    private val contentView: View,
    private val webFragment: WebBottomFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Offset 1 gives alpha 1 and shift 0; offset 0 gives alpha 0.6 and shift 100 px.
        contentView.alpha = slideOffset * 0.4f + 0.6f
        contentView.translationY = (1 - slideOffset) * 100
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            webFragment.dismiss()
        }
    }
}

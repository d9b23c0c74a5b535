/*
 * Shows a bottom sheet dialog that fills the whole screen and draws under the system bars. onStart
 * runs once the dialog window exists; it stretches the sheet container to the parent's height,
 * opens it expanded and lets it be dragged away without stopping half open. onViewCreated then
 * sizes two spacer views from the status and navigation bar insets so the content clears both
 * bars, and it makes the close button dismiss the dialog.
 */
package com.brarimex.lifescript.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.brarimex.lifescript.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FullBottomDialog : BottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.FullScreenBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_full_bottom, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The cast expects the dialog built by BottomSheetDialogFragment to be a
        // BottomSheetDialog, and if the sheet container is not found the method returns, leaving
        // the default sheet height and behaviour.
        val dialog = dialog as BottomSheetDialog
        
        // 获取 BottomSheet View
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        
        // 设置高度为全屏
        bottomSheet.layoutParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // 设置初始状态为展开（全屏）
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // 防止下滑时出现半展开状态
        behavior.skipCollapsed = true
        // 允许隐藏
        behavior.isHideable = true
        
        // 允许拖拽
        behavior.isDraggable = true

        // 让内容延伸到系统栏下方
        dialog.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val statusBarSpacer = view.findViewById<View>(R.id.statusBarSpacer)
        val navBarSpacer = view.findViewById<View>(R.id.navBarSpacer)

        // Because the window no longer fits system windows, the top spacer takes the status bar
        // height and the bottom spacer the navigation bar height; returning the insets unconsumed
        // lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()
            )
            statusBarSpacer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = insets.top
            }
            navBarSpacer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = insets.bottom
            }
            windowInsets
        }

        // 设置关闭按钮点击事件
        view.findViewById<View>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
    }
}

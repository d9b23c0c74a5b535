/*
 * Base class for dialogs anchored to the bottom of the screen with the BottomDialogStyle theme;
 * gravity and width are fixed here, while height stays open for subclasses to override.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.brarimex.lifescript.ui.activity.VoiceTouchListener
import com.brarimex.uikit.R
import com.brarimex.uikit.base.BaseDialog
import androidx.viewbinding.ViewBinding

abstract class BottomDialog<VB : ViewBinding>(context: Context) : BaseDialog<VB>(context, R.style.BottomDialogStyle) {
  val dragThreshold = 150.0f // 滑动阈值
  var dragOffset = 0.0f   // 当前拖动的偏移量

  /**
   * Reads binding.root, so call it once the binding exists, for example from onCreated; it passes
   * this dialog and the argument 2 to VoiceTouchListener.
   */
  fun bindDismissOnTouch() {
    // 设置根布局的触摸监听器
    binding.root.setOnTouchListener(VoiceTouchListener(this, 2))
  }

  final override fun gravity(): Int {
    return Gravity.BOTTOM
  }

  final override fun widthRatio(): Float {
    return WindowManager.LayoutParams.MATCH_PARENT.toFloat()
  }

  override fun heightRatio(): Float {
    return WindowManager.LayoutParams.WRAP_CONTENT.toFloat()
  }
}

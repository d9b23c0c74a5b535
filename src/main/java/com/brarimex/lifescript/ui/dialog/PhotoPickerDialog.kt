/*
 * Bottom-anchored dialog with select and cancel actions; select hands control to the caller
 * through onPick, while BaseDialog supplies the binding, style and sizing via the overridden
 * hooks.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.brarimex.lifescript.databinding.DialogPhotoPickerBinding
import com.brarimex.uikit.R.style
import com.brarimex.uikit.base.BaseDialog

/**
 * 图片选择对话框
 */
class PhotoPickerDialog(
    context: Context,
    val onPick: () -> Unit
) : BaseDialog<DialogPhotoPickerBinding>(context, style.BottomDialogStyle) {

    override fun onCreated() {
        binding.run {
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvSelect.setOnClickListener {
                // The callback runs before dismiss; cancel dismisses without calling it.
                onPick()
                dismiss()
            }
        }
    }

    override fun gravity(): Int = Gravity.BOTTOM

    override fun widthRatio(): Float {
        return ViewGroup.LayoutParams.MATCH_PARENT.toFloat()
    }

    override fun heightRatio(): Float {
        return ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()
    }

    override fun getViewBinding(): DialogPhotoPickerBinding {
        return DialogPhotoPickerBinding.inflate(layoutInflater)
    }
}

/*
 * Shows a small dialog with optional title and content text plus cancel and confirm buttons. Both
 * buttons close it, and confirm then calls onConfirm.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.brarimex.lifescript.databinding.DialogTargetCompleteBinding
import com.brarimex.uikit.base.BaseDialog

/**
 * 完成目标小弹窗
 * 
 * @param title 弹窗标题
 * @param content 弹窗内容
 * @param onConfirm 确定按钮点击回调
 */
class TargetCompleteDialog(
    context: Context,
    val title: String?,
    val content: String?,
    val onConfirm: () -> Unit
) : BaseDialog<ViewBinding>(context) {
    
    override fun getViewBinding(): ViewBinding {
        return DialogTargetCompleteBinding.inflate(layoutInflater)
    }
    
    override fun onCreated() {
        (binding as DialogTargetCompleteBinding).apply {
            // A null or empty title or content leaves whatever text the layout already sets.
            title?.let {
                if (it.isNotEmpty()) {
                    tvTitle.text = it
                }
            }
            content?.let {
                if (it.isNotEmpty()) {
                    tvContent.text = it
                }
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
            // Dismiss runs before onConfirm, so the callback runs after the dialog is closed.
            tvConfirm.setOnClickListener {
                dismiss()
                onConfirm()
            }
        }
    }
    
    /**
     * Returns 0.8 as this dialog's width ratio; how that value is applied is decided in
     * BaseDialog.
     */
    override fun widthRatio(): Float {
        return 0.8f
    }
}

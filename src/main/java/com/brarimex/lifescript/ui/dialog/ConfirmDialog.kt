package com.brarimex.lifescript.ui.dialog

import android.content.Context
import androidx.core.view.isVisible
import com.brarimex.lifescript.databinding.DialogCommonConfirmBinding
import com.brarimex.uikit.base.BaseDialog

/**
 * 通用确认弹窗：标题、可选内容与确认文字；确认时先关闭弹窗再回调 onConfirm，取消只关闭。
 * showCancel 为 false 时只有确认按钮；cancelable 控制点外部能否关闭；widthRatio 为屏宽占比。
 */
class ConfirmDialog(
    context: Context,
    private val title: String,
    @JvmField val onConfirm: () -> Unit,
    private val content: String? = null,
    private val confirmText: String? = null,
    private val showCancel: Boolean = true,
    private val cancelable: Boolean = true,
    private val ratio: Float = 0.8f
) : BaseDialog<DialogCommonConfirmBinding>(context) {

    override fun getViewBinding(): DialogCommonConfirmBinding = DialogCommonConfirmBinding.inflate(layoutInflater)

    override fun widthRatio(): Float = ratio

    override fun onCreated() {
        setCanceledOnTouchOutside(cancelable)
        binding.tvTitle.text = title
        binding.tvContent.isVisible = !content.isNullOrEmpty()
        binding.tvContent.text = content
        confirmText?.let { binding.tvConfirm.text = it }
        binding.tvCancel.isVisible = showCancel
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}

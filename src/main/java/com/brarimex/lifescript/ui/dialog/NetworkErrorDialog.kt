/*
 * Shows a fixed network-failure message, icon and button label in a BaseDialog sized to 0.8 of the
 * width ratio. Tapping the button closes the dialog and then runs the caller's onConfirm.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.DialogExceptionBinding
import com.brarimex.uikit.base.BaseDialog

/**
 * @Desc 网络异常时显示的弹窗
 */
class NetworkErrorDialog(context: Context, val onConfirm: () -> Unit) : BaseDialog<DialogExceptionBinding>(context) {

    val message = "当前网络连接失败，请检查网络设置"
    val iconRes: Int = R.drawable.ic_network_error
    val buttonText = "我知道了"

    override fun getViewBinding(): DialogExceptionBinding = DialogExceptionBinding.inflate(layoutInflater)

    override fun onCreated() {
        binding.tvMessage.text = this.message
        binding.ivIcon.setImageResource(this.iconRes)
        binding.tvConfirm.text = this.buttonText
        binding.tvConfirm.setOnClickListener {
            // dismiss comes before onConfirm, so the callback runs after this dialog has been
            // asked to close.
            dismiss()
            onConfirm()
        }
    }

    override fun widthRatio(): Float = 0.8f
}

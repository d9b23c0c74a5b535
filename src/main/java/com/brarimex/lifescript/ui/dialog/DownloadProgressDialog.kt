/*
 * A progress dialog that cannot be cancelled by the back key or an outside tap. Its only exit is
 * the optional cancel button, which dismisses the dialog and then runs onCancel. formatSize turns
 * a byte count into a short label for display.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.view.View
import com.brarimex.lifescript.databinding.DialogDownloadProgressBinding
import com.brarimex.uikit.base.BaseDialog

/**
 * 下载进度弹窗
 * */
class DownloadProgressDialog(
    /**
     * 上下文对象
     * */
    context: Context,
    /**
     * 是否隐藏取消按钮
     * */
    private val hideCancel: Boolean,
    /**
     * 取消下载回调
     * */
    val onCancel: () -> Unit
) : BaseDialog<DialogDownloadProgressBinding>(context) {

    companion object {

        /**
         * 格式化文件大小
         * */
        @JvmStatic
        fun formatSize(sizeBytes: Long): String {
            // Zero or a negative size gives "0 KB" rather than a negative label.
            if (sizeBytes <= 0) return "0 KB"
            val mb = 1024 * 1024L
            // The MB form is used only above 1048576 bytes. 1048576 itself gives "1024 KB". 1536
            // bytes gives 1.5, which "%.0f" rounds to "2 KB". 3670016 bytes gives "3.5 MB".
            // String.format uses the default locale, so the decimal separator can be a comma.
            return if (sizeBytes > mb) {
                val sizeMb = sizeBytes.toDouble() / mb.toDouble()
                String.format("%.1f MB", sizeMb)
            } else {
                val sizeKb = sizeBytes.toDouble() / 1024.0
                String.format("%.0f KB", sizeKb)
            }
        }
    }

    override fun onCreated() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // When hideCancel is true, the user cannot close the dialog at all, so the caller has to
        // dismiss it.
        binding.tvCancel.visibility = if (hideCancel) View.GONE else View.VISIBLE
        // Cancel closes the dialog, then tells the caller.
        binding.tvCancel.setOnClickListener {
            dismiss()
            onCancel()
        }
    }

    override fun getViewBinding(): DialogDownloadProgressBinding = DialogDownloadProgressBinding.inflate(layoutInflater)

    override fun widthRatio(): Float = 0.78f
}

/*
 * Builds a confirm dialog whose title, content and confirm label replace the layout's text only
 * when given a non-empty string. Confirm, cancel and the close icon all dismiss it, but only
 * confirm then calls onConfirm. The cancel and close views are shown or hidden by showCancel and
 * showClose.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.view.View
import com.brarimex.lifescript.databinding.DialogConfirmBinding
import com.brarimex.uikit.base.BaseDialog

class ActionDialog(
    context: Context,
    private val title: String?,
    private val onConfirm: () -> Unit,
    private val content: String? = null,
    private val confirmText: String? = null,
    private val showCancel: Boolean = true,
    private val showClose: Boolean = false,
    private val widthFactor: Float = 0.85f
) :
    BaseDialog<DialogConfirmBinding>(context) {
    override fun getViewBinding(): DialogConfirmBinding = DialogConfirmBinding.inflate(layoutInflater)

    override fun widthRatio(): Float = widthFactor


    override fun onCreated() {
        binding.apply {
            title?.let { if (it.isNotEmpty()) tvTitle.text = title }
            content?.let { if (it.isNotEmpty()) {
                tvContent.text = it
                // The content view is made visible only here, so null or empty content leaves
                // whatever visibility the layout declares.
                tvContent.visibility = View.VISIBLE
            }}
            confirmText?.let { if (it.isNotEmpty()) tvConfirm.text = confirmText }
            tvCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
            tvCancel.setOnClickListener { dismiss() }
            tvConfirm.setOnClickListener {
                // dismiss is called before onConfirm, so the callback runs with this dialog
                // already closing.
                dismiss()
                onConfirm()
            }
            ivClose.visibility = if (showClose) View.VISIBLE else View.GONE
            ivClose.setOnClickListener { dismiss() }
        }
    }
}

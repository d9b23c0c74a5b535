/*
 * Shows a bottom sheet that lists TargetCompletion items and reports the tapped one through
 * onPick. The adapter is built lazily with onPick, attached in onCreated, and given the list
 * passed at construction.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import com.brarimex.data.network.response.model.TargetCompletion
import com.brarimex.lifescript.databinding.DialogTargetListBinding
import com.brarimex.lifescript.ui.adapter.SelectTargetCompletionAdapter
import com.brarimex.uikit.R
import com.brarimex.uikit.base.BaseDialog

class TargetListDialog(
    context: Context,
    private val list: List<TargetCompletion>,
    val onPick: (TargetCompletion) -> Unit
) : BaseDialog<DialogTargetListBinding>(context, R.style.BottomDialogStyle) {

    /**
     * Lazy, so the adapter is created only when onCreated first attaches it.
     */
    private val adapter by lazy { SelectTargetCompletionAdapter(onPick) }

    override fun widthRatio(): Float = ViewGroup.LayoutParams.MATCH_PARENT.toFloat()
    override fun heightRatio(): Float = ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()
    override fun gravity(): Int = Gravity.BOTTOM

    override fun getViewBinding() = DialogTargetListBinding.inflate(layoutInflater)

    override fun onCreated() {
        // A transparent window background lets the layout's own background show through.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        (binding as DialogTargetListBinding).apply {
            ivClose.setOnClickListener { dismiss() }
            rcvTarget.adapter = adapter
            adapter.submitList(list)
        }
    }
}

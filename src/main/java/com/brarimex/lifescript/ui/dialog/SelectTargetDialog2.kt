/*
 * A bottom-anchored list dialog: onCreated gives the list passed at construction to a
 * SelectTargetAdapter, and tapping an item calls onPick with that item and then dismisses the
 * dialog.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.view.Gravity
import com.brarimex.data.network.response.model.TargetListItem
import com.brarimex.lifescript.databinding.DialogTargetListBinding
import com.brarimex.lifescript.ui.adapter.SelectTargetAdapter
import com.brarimex.uikit.R
import com.brarimex.uikit.base.BaseDialog

class SelectTargetDialog(
    context: Context,
    private val list: List<TargetListItem>,
    val onPick: (TargetListItem) -> Unit
) : BaseDialog<DialogTargetListBinding>(context, R.style.BottomDialogStyle) {

    /**
     * Created on first use in onCreated; a tapped goal goes to onPick and closes the dialog.
     */
    private val adapter by lazy { SelectTargetAdapter { onPick(it); dismiss() } }

    override fun gravity() = Gravity.BOTTOM
    override fun widthRatio() = -1f
    override fun heightRatio() = -2f
    override fun getViewBinding() = DialogTargetListBinding.inflate(layoutInflater)

    /**
     * The list is submitted once here and is not refreshed later, and the close icon dismisses the
     * dialog without calling onPick.
     */
    override fun onCreated() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.rcvTarget.adapter = adapter
        adapter.submitList(list)
    }
}

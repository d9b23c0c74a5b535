package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.view.Gravity
import com.brarimex.data.network.response.model.UserGoalResp
import com.brarimex.lifescript.databinding.DialogTargetListBinding
import com.brarimex.lifescript.ui.adapter.SelectTargetAdapter
import com.brarimex.uikit.R
import com.brarimex.uikit.base.BaseDialog

/**
 * Bottom dialog listing the given goals; the close button dismisses it.
 */
class SelectTargetDialog(
    context: Context,
    private val list: List<UserGoalResp>,
    private val onPick: (UserGoalResp) -> Unit
) : BaseDialog<DialogTargetListBinding>(context, R.style.BottomDialogStyle) {

    /**
     * Created on first use in onCreated, with this dialog passed to the adapter.
     */
    private val adapter by lazy { SelectTargetAdapter(this, context) }

    override fun gravity() = Gravity.BOTTOM
    override fun widthRatio() = -1f
    override fun heightRatio() = -2f
    override fun getViewBinding() = DialogTargetListBinding.inflate(layoutInflater)

    override fun onCreated() {
        binding.closeButton.setOnClickListener { dismiss() }
        binding.targetRecycler.adapter = adapter
        // The list is submitted once, when the dialog is created.
        adapter.submitList(list)
    }
}

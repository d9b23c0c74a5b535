/*
 * Shows a bottom-anchored sheet that lists the given targets in a recycler view, with a close
 * button that dismisses it. When BaseDialog calls onCreated, the list goes to a lazily built
 * adapter that is handed this dialog itself.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.view.Gravity
import com.brarimex.data.network.response.TargetListResponse
import com.brarimex.lifescript.databinding.DialogTargetListBinding
import com.brarimex.lifescript.ui.adapter.SelectTargetListAdapter
import com.brarimex.uikit.R
import com.brarimex.uikit.base.BaseDialog

//选择目标
class SelectTargetDialog(
        context: Context, val list: List<TargetListResponse.TargetDetail>, val onPick: (TargetListResponse.TargetDetail) -> Unit
) : BaseDialog<DialogTargetListBinding>(context, R.style.BottomDialogStyle) {

    override fun getViewBinding(): DialogTargetListBinding {
        return DialogTargetListBinding.inflate(layoutInflater)
    }

    override fun onCreated() {
        binding.closeButton.setOnClickListener { dismiss() }
        binding.targetRecycler.adapter = adapter
        // The constructor's list is submitted as-is each time onCreated runs, and an empty list
        // leaves the recycler blank.
        adapter.submitList(list)
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun widthRatio(): Float {
        return -1f
    }

    override fun heightRatio(): Float {
        return -2f
    }

    /**
     * The adapter is built on first access inside onCreated and receives this dialog, not a copy
     * of the list or the callback.
     */
    private val adapter: SelectTargetListAdapter by lazy {
        SelectTargetListAdapter(this)
    }
}

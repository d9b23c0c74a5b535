/*
 * Shows the given candidate items in a bottom-anchored list. Each pick the adapter reports goes
 * straight to onPick, and picking does not dismiss the dialog; only the close icon does.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.brarimex.data.network.response.model.TargetCandidateListItem
import com.brarimex.lifescript.databinding.DialogTargetCandiateBinding
import com.brarimex.lifescript.ui.adapter.SelectTargetCandidateAdapter
import com.brarimex.uikit.base.BaseDialog

class TargetCandidateDialog(
    context: Context,
    private val items: List<TargetCandidateListItem>,
    val onPick: TaskCandidateCallback
) : BaseDialog<DialogTargetCandiateBinding>(
    context, com.brarimex.uikit.R.style.BottomDialogStyle
) {

    override fun getViewBinding(): DialogTargetCandiateBinding =
        DialogTargetCandiateBinding.inflate(layoutInflater)

    override fun gravity(): Int = Gravity.BOTTOM
    /**
     * These are Android's negative layout flags (-1 and -2) turned into floats, not fractions of
     * the screen, so BaseDialog's handling of them decides the size.
     */
    override fun widthRatio(): Float = WindowManager.LayoutParams.MATCH_PARENT.toFloat()
    override fun heightRatio(): Float = WindowManager.LayoutParams.WRAP_CONTENT.toFloat()

    /**
     * The adapter is created lazily on first use, which is in onCreated, after the binding exists.
     */
    private val adapter by lazy {
        SelectTargetCandidateAdapter { msg -> onPick.invoke(msg) }
    }

    override fun onCreated() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.rcvTarget.adapter = adapter
        adapter.submitList(items)
    }
}

/*
 * Shows a privacy consent dialog that ignores taps outside its window and turns the privacy title
 * within its message into a tappable span that runs onDetail. The agree and disagree buttons each
 * dismiss the dialog and then run their own action.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.DialogPrivacyPolicyBinding
import com.brarimex.lifescript.ui.activity.StartLoginAction
import com.brarimex.lifescript.util.UiOaidUtil
import com.brarimex.uikit.base.BaseDialog

class PrivacyPolicyDialog(
    private val context: Context,
    private val onDetail: StartLoginAction,
    @JvmField val onAgree: StartLoginAction,
    @JvmField val onDisagree: StartLoginAction,
    onPushPermissionResult: (Boolean) -> Unit
) : BaseDialog<ViewBinding>(context) {

    var permissionResultListener: ((Boolean) -> Unit)? = onPushPermissionResult

    companion object {}

    override fun getViewBinding(): ViewBinding = DialogPrivacyPolicyBinding.inflate(layoutInflater)

    override fun onCreated() {
        setCanceledOnTouchOutside(false)
        // The span is built over the text the layout already holds, with the privacy_title string
        // as the part to highlight.
        val tvMessage = (getBinding() as DialogPrivacyPolicyBinding).tvMessage
        val message = (getBinding() as DialogPrivacyPolicyBinding).tvMessage.text.toString()
        val privacyTitle = context.getString(R.string.privacy_title)
        // Highlights the privacy title inside the message and opens the details when tapped
        UiOaidUtil.setClickableSpan(
            tvMessage,
            message,
            privacyTitle,
            context.getColor(R.color.theme_green),
            underline = false,
            callback = { onDetail() }
        )
        val dialogBinding = getBinding() as DialogPrivacyPolicyBinding
        // Both buttons call dismiss before their action, so the action runs after this dialog has
        // been asked to close.
        dialogBinding.btnAgree.setOnClickListener {
            dismiss()
            onAgree()
        }
        dialogBinding.btnDisagree.setOnClickListener {
            dismiss()
            onDisagree()
        }
    }

    override fun widthRatio(): Float = 0.84f
}

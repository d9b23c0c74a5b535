/*
 * Shows the questionnaire prompt layout at a 0.8 width ratio. Tapping confirm closes the dialog
 * and then calls onConfirm, which is where the caller reacts to the prompt being accepted.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import com.brarimex.lifescript.databinding.DialogQuestionnairePromptBinding
import com.brarimex.uikit.base.BaseDialog

/**
 * @Desc 显示问卷调查提示的Dialog
 */
class QuestionnairePromptDialog(context: Context, val onConfirm: () -> Unit) : BaseDialog<DialogQuestionnairePromptBinding>(context) {

    override fun getViewBinding(): DialogQuestionnairePromptBinding = DialogQuestionnairePromptBinding.inflate(layoutInflater)

    override fun widthRatio(): Float = 0.8f

    override fun onCreated() {
        binding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}

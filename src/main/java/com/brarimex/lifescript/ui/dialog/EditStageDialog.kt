/*
 * Shows a bottom dialog that pre-fills two text fields from a GoalStageResp, the stage name with a
 * trailing "期" removed and the stage description, and both fields share one 20-character budget.
 * Every edit in either field runs limitInputLength, then updateCharCount, then sets hasChanged, so
 * the counter reflects the text after trimming. The confirm button passes this dialog and the
 * value 1 to StageDialogClickListener. When the dialog is dismissed after any edit, a
 * LoadingDialog is shown and handed to EditStageLoadLambda on the main dispatcher.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.brarimex.data.network.response.model.GoalStageResp
import com.brarimex.lifescript.databinding.DialogEditStageBinding
import com.brarimex.uikit.dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 编辑阶段弹窗
 * 仅用于编辑阶段描述（stageDesc）和前缀（stageName）
 */
class EditStageDialog(
    context: Context,
    val stage: GoalStageResp,
    val parentDialog: ProgressDetailDialog,
    val onConfirm: (stageName: String, stageDesc: String) -> Unit
) : BottomDialog<DialogEditStageBinding>(context) {

    /**
     * Only the text watchers set this flag. They are attached after the initial setText calls in
     * onCreated, so opening and closing without typing leaves it false and skips the reload on
     * dismiss.
     */
    var hasChanged = false

    companion object {
        // 输入框总字数限制
        private const val MAX_TOTAL_LENGTH = 20

        /**
         * 限制输入长度（公共方法，封装共通逻辑）
         */
        @JvmStatic fun EditStageDialog.limitInputLength() {
            // 安全获取当前输入框的值
            val desc = binding.etStageDesc.text?.toString() ?: ""
            val prefix = binding.etStagePrefix.text?.toString() ?: ""
            val totalLength = desc.length + prefix.length

            // 超出长度则截断
            if (totalLength > MAX_TOTAL_LENGTH) {
                // For example, a 3-character prefix and a 19-character description give a total of
                // 22, so the excess is 2.
                val excess = totalLength - MAX_TOTAL_LENGTH

                // 定位当前聚焦的输入框
                val currentFocusEditText = when {
                    // The trim is applied to whichever field has focus; when the description is
                    // not focused, the prefix is the field that gets shortened.
                    binding.etStageDesc.isFocused -> binding.etStageDesc
                    else -> binding.etStagePrefix
                }

                // 安全获取当前文本并截断
                val currentText = currentFocusEditText.text?.toString() ?: ""
                if (currentText.isNotEmpty() && excess > 0) {
                    val newText = currentText.dropLast(excess)
                    // This setText fires the field's watcher again, which re-enters this method;
                    // by then the total is within the limit or the text is empty, so the recursion
                    // stops.
                    currentFocusEditText.setText(newText)
                    // setText moves the cursor back to the start, so it is placed at the end again
                    // to keep typing natural.
                    currentFocusEditText.setSelection(newText.length)
                }
            }
        }

        @JvmStatic fun EditStageDialog.updateCharCount() {
            val descLength = binding.etStageDesc.text?.length ?: 0
            val prefixLength = binding.etStagePrefix.text?.length ?: 0
            val totalLength = descLength + prefixLength

            binding.tvCharCount.text = "$totalLength/$MAX_TOTAL_LENGTH"

            // onCreated calls this once without limitInputLength, so pre-filled text longer than
            // 20 characters can show a red count such as "23/20" until the user edits.
            if (totalLength > MAX_TOTAL_LENGTH) {
                binding.tvCharCount.setTextColor(android.graphics.Color.RED)
            } else {
                binding.tvCharCount.setTextColor(android.graphics.Color.parseColor("#808080"))
            }
        }
    }

    override fun getViewBinding(): DialogEditStageBinding = DialogEditStageBinding.inflate(layoutInflater)

    override fun onCreated() {
        bindDismissOnTouch()
        // 显示阶段序号（去除"期"字，如"第1期" → "第1"）
        val stageName = stage.stageName ?: ""
        // Only one trailing "期" is removed: "第1期" becomes "第1", and a name without the suffix is
        // kept as it is.
        val stageNumber = if (stageName.endsWith("期")) {
            stageName.removeSuffix("期")
        } else {
            stageName
        }
        binding.etStagePrefix.setText(stageNumber)
        // 显示阶段描述
        val desc = stage.stageDesc ?: ""
        binding.etStageDesc.setText(desc)

        updateCharCount()

        // 绑定输入监听
        binding.etStagePrefix.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    limitInputLength()  // 调用公共方法
                    updateCharCount()
                    hasChanged = true
                }
            }
        )

        binding.etStageDesc.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    limitInputLength()  // 调用公共方法
                    updateCharCount()
                    hasChanged = true
                }
            }
        )

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // 提交描述变更
        binding.btnConfirm.setOnClickListener {
            // The submit handler checks both fields, sends the stage and calls onConfirm once the server has it.
            StageDialogClickListener(this, 1).onClick(it)
        }

        setOnDismissListener {
            // 子弹窗关闭时，刷新父弹窗数据
            if (hasChanged) {
                // A new main-thread scope is created on each dismiss, and the LoadingDialog is
                // already showing when it is passed on.
                CoroutineScope(Dispatchers.Main).launch {
                    EditStageLoadLambda(this@EditStageDialog, LoadingDialog(context).apply { show() })
                }
            }
        }

    }
}

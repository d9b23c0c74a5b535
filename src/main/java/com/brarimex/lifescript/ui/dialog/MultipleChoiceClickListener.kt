/*
 * Handles the submit click for a multiple-choice question in QuestionnaireBottomDialog. It
 * enforces the required rule, replaces the OTHER_INPUT marker with the text typed in the "other"
 * field, and submits the chosen values joined by commas. The listener works on a copy, so it only
 * reads selectedOptions and never changes it. otherInputRef is read at click time, so the listener
 * sees whatever field was last stored in it.
 */
package com.brarimex.lifescript.ui.dialog

import android.util.Log
import android.view.View
import android.widget.Toast
import com.brarimex.data.network.response.model.QuestionnaireQuestion

/**
 * 多选问题点击监听器
 *
 * @param question 问题对象
 * @param selectedOptions 已选中的选项列表
 * @param dialog 问卷弹窗
 * @param otherInputRef "其他"输入框的引用（通过 Ref.ObjectRef 传递）
 */
class MultipleChoiceClickListener(
    private val question: QuestionnaireQuestion,
    private val selectedOptions: MutableSet<String>,
    private val dialog: QuestionnaireBottomDialog,
    private val otherInputRef: kotlin.jvm.internal.Ref.ObjectRef<androidx.appcompat.widget.AppCompatEditText?>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 验证必填问题
        if (question.isRequired && selectedOptions.isEmpty()) {
            Toast.makeText(
                dialog.context,
                dialog.context.getString(
                    com.brarimex.lifescript.R.string.please_answer_required_question,
                    question.questionText
                ),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // 拷贝已选中集合，准备处理 OTHER_INPUT
        val finalSelectedOptions = selectedOptions.toMutableSet()

        // 处理 OTHER_INPUT 的值
        if (finalSelectedOptions.contains("OTHER_INPUT")) {
            // A missing field, null text or whitespace-only text all become an empty string, which
            // blocks submission.
            val otherValue = otherInputRef.element?.text?.toString()?.trim() ?: ""
            if (otherValue.isEmpty()) {
                Toast.makeText(dialog.context, "请输入你的想法", Toast.LENGTH_SHORT).show()
                return
            }
            // 将输入框内容加入答案，替换 OTHER_INPUT 占位值
            finalSelectedOptions.remove("OTHER_INPUT")
            // If the typed text matches an option already selected, the set keeps one copy.
            // Example: {"A","OTHER_INPUT"} with input " B " gives the answer "A,B".
            finalSelectedOptions.add(otherValue)
        }

        // 以逗号拼接并提交答案
        val answer = finalSelectedOptions.joinToString(",")
        Log.d("QuestionnaireBottomDialog", "createMultipleChoiceView(), submit question=${question.questionCode}, answer=$answer")
        dialog.submitAndNext(question.questionCode, answer)
    }
}

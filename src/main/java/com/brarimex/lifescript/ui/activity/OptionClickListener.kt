/*
 * Handles option taps in questionnaire screens, with one listener class covering several question
 * kinds chosen by mode. Each constructor stores its arguments in the generic target, payload,
 * secondary and tertiary fields, and onClick casts them back by mode, so what a field holds
 * depends on which constructor built the listener. Mode 0 drives the wealth calibration page with
 * single selection and an automatic advance. Mode 1 toggles a value in a set shared with the
 * caller. Mode 2 reveals the free-text input for an "other" option, and any other mode marks the
 * option and submits it to the bottom dialog.
 */
package com.brarimex.lifescript.ui.activity

import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.QuestionOption
import com.brarimex.data.network.response.model.QuestionnaireQuestion
import com.brarimex.data.network.response.model.WealthQuestionResp
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.dialog.InputFocusTask
import com.brarimex.lifescript.ui.dialog.QuestionnaireBottomDialog
import com.brarimex.lifescript.ui.dialog.SingleChoiceRevealTask

class OptionClickListener: View.OnClickListener {

    /**
     * Picks the onClick branch: the first two constructors fix it at 0 and 1, while the third
     * takes it from the caller.
     */
    val mode: Int
    val target: Any?
    val checkBox: AppCompatImageView
    /**
     * The generic slots change type by mode; e.g. payload is a WealthQuestionResp.Question in mode
     * 0, a QuestionOption in mode 1, an AppCompatEditText in mode 2 and a QuestionnaireQuestion
     * otherwise.
     */
    val payload: Any?
    val secondary: Any?
    val tertiary: Any?

    /**
     * 单选题
     */
    constructor(activity: WealthCalibrateActivity,
                question: WealthQuestionResp.Question,
            option: WealthQuestionResp.Option,
            itemView: View,
        checkBox: AppCompatImageView) {
        this.mode = 0
        this.target = activity
        this.payload = question
        this.secondary = option
        this.tertiary = itemView
        this.checkBox = checkBox
    }

    /**
     * 多选题
     */
    constructor(selectedValues: LinkedHashSet<String>,
                option: QuestionOption,
                container: LinearLayout,
                checkBox: AppCompatImageView,
            question: QuestionnaireQuestion) {
        this.mode = 1
        this.target = selectedValues
        this.payload = option
        this.secondary = container
        this.checkBox = checkBox
        this.tertiary = question
    }

    /**
     * 单选题（mode 2 为“其它”选项，其余为普通选项）
     */
    constructor(container: LinearLayout,
                checkBox: AppCompatImageView,
                payload: Any?,
                secondary: Any?,
                tertiary: KeyEvent.Callback,
        mode: Int) {
        // With mode 2, payload must be the input field, secondary the QuestionnaireBottomDialog
        // and tertiary a LinearLayout; any other value expects payload as the question, secondary
        // as the option and tertiary as the dialog. Passing 0 or 1 here would make onClick cast
        // these fields to the wrong types.
        this.mode = mode
        this.target = container
        this.checkBox = checkBox
        this.payload = payload
        this.secondary = secondary
        this.tertiary = tertiary
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // 单选题
                val itemView = tertiary as View
                val activity = target as WealthCalibrateActivity
                val question = payload as WealthQuestionResp.Question
                val option = secondary as WealthQuestionResp.Option
                Log.d(
                    "WealthCalibrateActivity",
                    "handleOptionClick(), questionId=${question.questionId}, score=${option.score}"
                )

                // 清除当前问题所有选项的选中状态
                val container = activity.binding.llOptions
                // Every row is cleared, the tapped one included, and it is reselected just below;
                // each child must contain an R.id.iv_checkbox view for this loop to work.
                for (i in 0 until container.childCount) {
                    val child = container.getChildAt(i)
                    child.isSelected = false
                    child.findViewById<AppCompatImageView>(R.id.iv_checkbox).isSelected = false
                }

                // 设置当前选中条目及对应的 checkbox
                itemView.isSelected = true
                checkBox.isSelected = true

                // 记录答案: 问题id -> 选项
                val score = option.score
                // An option with a null score is shown as selected, but it is not stored or logged
                // and the page does not advance.
                if (score != null) {
                    activity.answers[question.questionId] = option
                    UserActionLogger.logSelect("财富测评选项", "${question.factorName}-${option.code}", option.score ?: 0)

                    // 延迟跳转下一题
                    val currentIndex = activity.questionIndex
                    activity.binding.scrollView.postDelayed({
                        if (activity.questionIndex == currentIndex) {
                            activity.showQuestion(currentIndex + 1, true)
                        }
                    }, 250L)
                }
            }
            1 -> {
                // 多选题
                val option = payload as QuestionOption
                val container = secondary as LinearLayout
                val values = target as MutableSet<String>

                // Each tap toggles membership, and the shared set is changed in place, so whoever
                // owns selectedValues sees the new selection without any further callback.
                if (values.contains(option.optionValue)) {
                    // 当前已选中，点击取消选中
                    values.remove(option.optionValue)
                    container.isSelected = false
                    checkBox.isSelected = false
                } else {
                    // 当前未选中，点击选中
                    values.add(option.optionValue)
                    container.isSelected = true
                    checkBox.isSelected = true
                }
                Log.d("QuestionnaireBottomDialog", "createMultipleChoiceView(), question=${(tertiary as QuestionnaireQuestion).questionCode}, values=$values")

            }
            2 -> {
                Log.d("QuestionnaireBottomDialog", "createSingleChoiceView(), 其它选项被点击")
                // "其它"选项被选中
                val otherOptionContainer = target as LinearLayout

                // 保存选中状态
                otherOptionContainer.isSelected = true
                checkBox.isSelected = true

                // 显示输入框
                val container = payload as AppCompatEditText
                container.visibility = View.VISIBLE
                val dialog = secondary as QuestionnaireBottomDialog
                // This layout has no separate input container (the input above sits in the option
                // row); tvSubmit is its next button.
                // 隐藏下一题按钮
                dialog.dialogBinding.tvSubmit.visibility = View.GONE
                Log.d("QuestionnaireBottomDialog", "createSingleChoiceView(), 输入框可见性已设置为VISIBLE, editText=$container")

                // 布局完成后执行显示任务
                val singleChoiceScrollTask = SingleChoiceRevealTask(
                    0,
                    otherOptionContainer,
                    tertiary as LinearLayout,
                    dialog,
                    container
                )
                // Posting to the input's message queue runs the reveal task after the visibility
                // change above has been processed.
                container.post(singleChoiceScrollTask)

                // 延迟请求输入框焦点
                val inputFocusTask = InputFocusTask(container, dialog, 0)
                // The focus request is queued 200 ms after the reveal task is posted, so the
                // reveal runs first.
                container.postDelayed(inputFocusTask, 200)
            }
            else -> {
                // 普通选项被选中
                val otherOptionContainer = target as LinearLayout

                // 保存选中状态
                otherOptionContainer.isSelected = true
                checkBox.isSelected = true

                // Unlike mode 2, a plain option is submitted at once, and the dialog receives the
                // question code with the chosen option value.
                val container = payload as QuestionnaireQuestion
                Log.d("QuestionnaireBottomDialog", "createSingleChoiceView(), question=${container.questionCode}, value=${(secondary as QuestionOption).optionValue}")
                (tertiary as QuestionnaireBottomDialog).submitAndNext(container.questionCode, (secondary as QuestionOption).optionValue)
            }
        }
    }
}

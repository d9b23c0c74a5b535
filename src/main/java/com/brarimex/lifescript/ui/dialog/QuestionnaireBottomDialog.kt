/*
 * Shows questionnaire questions one at a time inside a bottom dialog, building each question's
 * views in code and reporting every answer through a callback. onCreated wires close and skip,
 * then calls showCurrentQuestion. That method either ends the flow once the index passes the end
 * of the list, or asks createQuestionView for a fresh view tree. createQuestionView builds single
 * choice, multiple choice, free text or date widgets from questionType, and sets up the shared
 * submit button for that question. Each answer path calls onSubmitAnswer, advances currentIndex
 * and calls showCurrentQuestion again. The index and the single submit button are the state all
 * questions share, so each question either rebinds the button or hides it.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.brarimex.data.network.response.model.QuestionnaireQuestion
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.DialogQuestionnaireBinding
import com.brarimex.uikit.R as UikitR
import com.loper7.date_time_picker.DateTimePicker
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Walks the questions by position in the order given. onSubmitAnswer receives each question's code
 * with its answer string. onComplete runs after the last answer, or when the user closes or skips.
 * Every answer path in this class passes a non-null string, even though the callback type allows
 * null.
 */
class QuestionnaireBottomDialog(
    context: Context,
    private val questions: List<QuestionnaireQuestion>,
    private val onSubmitAnswer: (questionCode: String, answer: String?) -> Unit,
    @JvmField val onComplete: () -> Unit,
) : BottomDialog<ViewBinding>(context) {

    /**
     * Position of the question on screen. It only grows, by one per submitted answer, and reaching
     * questions.size ends the flow.
     */
    private var currentIndex = 0

    /**
     * Typed view of the base binding. The cast holds because getViewBinding returns a
     * DialogQuestionnaireBinding.
     */
    internal val dialogBinding: DialogQuestionnaireBinding
        get() = binding as DialogQuestionnaireBinding

    /**
     * Inflates the questionnaire layout with the dialog's own inflater; dialogBinding casts the
     * result back.
     */
    override fun getViewBinding(): ViewBinding {
        return DialogQuestionnaireBinding.inflate(layoutInflater)
    }

    override fun heightRatio(): Float = -1f

    /**
     * Sets up the dialog content, then renders the first question. With an empty list,
     * showCurrentQuestion finds 0 >= 0, so the dialog dismisses itself and calls onComplete at
     * once.
     */
    override fun onCreated() {
        Log.d(TAG, "onCreated(), questions size=${questions.size}")
        bindDismissOnTouch()

        // Closing ends the whole questionnaire rather than one question. The remaining questions
        // get no onSubmitAnswer call, and onComplete still runs after dismiss.
        dialogBinding.ivClose.setOnClickListener {
            dismiss()
            onComplete.invoke()
        }

        // Skip behaves exactly like close, so it abandons every question still ahead, not only the
        // current one.
        dialogBinding.tvSkip.setOnClickListener {
            dismiss()
            onComplete.invoke()
        }

        showCurrentQuestion()
    }

    /**
     * 显示当前问题，通过动态创建视图实现
     *
     * 支持 4 种问题类型：
     * 1 - 单选
     * 2 - 多选
     * 3 - 文本输入
     * 4 - 日期选择
     */
    private fun showCurrentQuestion() {
        // The completion check runs before indexing, so questions[currentIndex] below never goes
        // out of range. For example, with 3 questions the third submit sets the index to 3 and
        // lands here.
        if (currentIndex >= questions.size) {
            Log.d(TAG, "showCurrentQuestion(), all questions completed")
            dismiss()
            onComplete.invoke()
            return
        }

        // Each call rebuilds from scratch: the old views are removed just below, so widgets and
        // selections of the previous question do not carry over into this one.
        val question = questions[currentIndex]
        Log.d(TAG, "showCurrentQuestion(), index=$currentIndex, question=${question.questionText}, type=${question.questionType}")

        // 清除旧视图
        dialogBinding.llQuestions.removeAllViews()

        // 动态创建问题视图
        val questionView = createQuestionView(question)
        // The freshly built container becomes the only child of llQuestions. The plain
        // single-choice click handler relies on that when it walks llQuestions one level down to
        // clear selections.
        dialogBinding.llQuestions.addView(questionView)

        // 提交按钮可见性控制：
        // 单选(1)：隐藏提交按钮，选中后立即提交
        // 多选(2)、文本输入(3)、日期选择(4)：显示提交按钮
        when (question.questionType) {
            // Only the two listed branches touch visibility. Any other questionType gets only a
            // title from createQuestionView and leaves the button as the previous question left
            // it. For type 1, tapping an option titled 其它 or 其他 makes the hidden button visible
            // again.
            1 -> dialogBinding.tvSubmit.visibility = View.GONE
            2, 3, 4 -> dialogBinding.tvSubmit.visibility = View.VISIBLE
        }

        Log.d(TAG, "showCurrentQuestion(), questionView added, childCount=${dialogBinding.llQuestions.childCount}")
        Log.d(TAG, "showCurrentQuestion(), tvSubmit visibility=${dialogBinding.tvSubmit.visibility}, width=${dialogBinding.tvSubmit.width}, height=${dialogBinding.tvSubmit.height}")

        // 延迟验证，确保视图已经 layout
        dialogBinding.tvSubmit.post {
            // Runs after the next layout pass, so this log shows the size after the visibility
            // change rather than the stale values logged just above.
            Log.d(TAG, "after post: tvSubmit width=${dialogBinding.tvSubmit.width}, height=${dialogBinding.tvSubmit.height}, visibility=${dialogBinding.tvSubmit.visibility}")
        }

        // 强制刷新布局
        dialogBinding.llQuestions.requestLayout()
        // Asks both the list and its scroll view to measure again, since the content height can
        // change completely between questions.
        dialogBinding.scrollView.requestLayout()
    }

    /**
     * 根据问题类型动态构建视图
     */
    private fun createQuestionView(question: QuestionnaireQuestion): LinearLayout {
        // Builds a vertical container: the title block first, then the answer widgets chosen by
        // questionType. It also installs the tvSubmit listener for types 2, 3 and 4, and for type
        // 1 when an other option exists. It therefore has to run on every question change before
        // the button is pressed.
        Log.d(TAG, "createQuestionView(), questionText=${question.questionText}, type=${question.questionType}, optionsSize=${question.options?.size}")
        // Width matches the list and height wraps, so the scroll range follows the built content.
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // ---- 问题标题 ----
        val titleLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Gap between the title and the first option or input below it.
                bottomMargin = context.resources.getDimensionPixelSize(UikitR.dimen.dp_28)
            }
        }

        val tvQuestion = AppCompatTextView(context).apply {
            // Multiple choice gets a suffix appended right after the question text, so the suffix
            // begins exactly at questionText.length.
            val titleText = if (question.questionType == 2) {
                "${question.questionText} (多选)"
            } else {
                question.questionText
            }
            // 多选题的 "(多选)" 后缀使用灰色小字
            val styledTitle: CharSequence = if (question.questionType == 2) {
                SpannableString(titleText).apply {
                    // The spans cover only the suffix. For a question text of 3 characters the
                    // full title is 8 characters, so both spans run from 3 to 8, including the
                    // leading space. The size span uses 18 with dip true, so the suffix is 18dp
                    // while the rest of the title uses the 22sp size set below.
                    val start = question.questionText.length
                    val end = titleText.length
                    setSpan(ForegroundColorSpan(Color.parseColor("#999999")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(AbsoluteSizeSpan(18, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                question.questionText
            }
            text = styledTitle
            textSize = 22f
            setTextColor(Color.parseColor("#010101"))
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        titleLayout.addView(tvQuestion)
        container.addView(titleLayout)

        // ---- 根据问题类型添加选项区域（提交按钮的点击事件在类型分支内部设置） ----
        when (question.questionType) {
            // Single choice. Plain options submit on the first tap. An option titled 其它 or 其他
            // opens a text box and waits for the submit button instead. When options is null,
            // nothing is added and the submit button stays hidden, so only close or skip leave the
            // question.
            1 -> { // 单选
                // The other option is found by exact text match against the two spellings. Text
                // with extra spaces or any other wording is treated as a plain option.
                question.options?.let { options ->
                    options.forEachIndexed { index, option ->
                        // 判断是否是 "其他/其它" 选项
                        val isOtherOption = option.optionText == "其它" || option.optionText == "其他"

                        // 根据位置设置 top/middle/bottom 背景
                        val bgResId = if (options.size == 1) {
                            // Picks the background by position so the options read as one group.
                            // With 4 options, index 0 gets the top shape, 1 and 2 the middle and 3
                            // the bottom. A lone option needs the size check first: inside the
                            // when, index 0 would match the top branch before size - 1.
                            R.drawable.bg_occupation_selector
                        } else when (index) {
                            0 -> R.drawable.bg_occupation_top_selector
                            options.size - 1 -> R.drawable.bg_occupation_bottom_selector
                            else -> R.drawable.bg_occupation_middle_selector
                        }

                        // 每个选项的完整容器（可容纳输入框）
                        val titleContainer = LinearLayout(context).apply {
                            // For the other option, this column carries the background and holds
                            // both its row and the input below it. Plain options put their row
                            // straight into the container instead.
                            orientation = LinearLayout.VERTICAL
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                leftMargin = context.resources.getDimensionPixelSize(UikitR.dimen.dp_5)
                                rightMargin = context.resources.getDimensionPixelSize(UikitR.dimen.dp_5)
                            }
                            if (isOtherOption) {
                                // The other option's padding and 64dp minimum height sit on this
                                // column, so the box can grow when the input appears. Plain rows
                                // get a fixed 64dp height instead.
                                minimumHeight = context.resources.getDimensionPixelSize(UikitR.dimen.dp_64)
                                setPadding(
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_20),
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_20),
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_20),
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_20)
                                )
                            }
                            setBackgroundResource(bgResId)
                            isClickable = true
                            isFocusable = true
                        }

                        // 第一行：选项 + 复选框
                        val rowLayout = LinearLayout(context).apply {
                            orientation = LinearLayout.HORIZONTAL
                            // Height wraps for the other option so the column controls its size.
                            // Plain rows are fixed at 64dp with horizontal padding only.
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                if (isOtherOption)  ViewGroup.LayoutParams.WRAP_CONTENT
                                else context.resources.getDimensionPixelSize(UikitR.dimen.dp_64)
                            )
                            if (!isOtherOption) {
                                setPadding(
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_20),
                                    0,
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_20),
                                    0
                                )
                            }
                            gravity = android.view.Gravity.CENTER_VERTICAL
                        }

                        // 自定义复选框 - 使用选择器适配单/多选的不同状态
                        val check = AppCompatImageView(context).apply {
                            // The selected state is how this class marks a ticked option, so every
                            // click handler flips isSelected on this image together with its row
                            // or column.
                            setImageResource(R.drawable.occupation_checkbox_selector)
                            layoutParams = LinearLayout.LayoutParams(
                                context.resources.getDimensionPixelSize(UikitR.dimen.dp_20),
                                context.resources.getDimensionPixelSize(UikitR.dimen.dp_20)
                            )
                        }

                        // 选项文字
                        val text = AppCompatTextView(context).apply {
                            setText(option.optionText)
                            textSize = 14f
                            setTextColor(this.context.getColor(R.color.occupation_text_color))
                            // Zero width with weight 1 lets the text take whatever the 20dp
                            // checkbox and 12dp start margin leave over, so long option text wraps
                            // inside the row.
                            layoutParams = LinearLayout.LayoutParams(
                                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
                            ).apply {
                                marginStart = context.resources.getDimensionPixelSize(UikitR.dimen.dp_12)
                            }
                        }

                        // 额外文本输入框（仅"其它"选项）
                        if (isOtherOption) {
                            rowLayout.addView(check)
                            rowLayout.addView(text)

                            titleContainer.addView(rowLayout)

                            // Hidden until the other option is tapped. It takes multi-line text
                            // shown in 3 to 6 lines.
                            val editText = AppCompatEditText(context).apply {
                                hint = "请输入你的想法"
                                textSize = 14f
                                setTextColor(this.context.getColor(R.color.text_black_color))
                                setHintTextColor(this.context.getColor(R.color.color_gray_7f))
                                setPadding(
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_12),
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_12),
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_12),
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_12)
                                )
                                setBackgroundResource(R.drawable.bg_input)
                                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                                minLines = 3
                                maxLines = 6
                                gravity = android.view.Gravity.TOP or android.view.Gravity.START
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    topMargin = context.resources.getDimensionPixelSize(UikitR.dimen.dp_12)
                                }
                                visibility = android.view.View.GONE
                                // 获得焦点时滚动到底部，避免输入框被遮挡
                                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                                    if (hasFocus) {
                                        // Posted so the scroll runs after the input has become
                                        // visible and been laid out. Scrolling to the bottom of
                                        // llQuestions keeps the input in view.
                                        dialogBinding.scrollView.post {
                                            dialogBinding.scrollView.smoothScrollTo(0, dialogBinding.llQuestions.bottom)
                                        }
                                    }
                                }
                            }
                            titleContainer.addView(editText)

                            // 单选逻辑：选中"其它"时显示输入框并选中状态，取消其他选项
                            rowLayout.setOnClickListener {
                                // 递归取消所有选项及其复选框的选中状态
                                fun updateCheckState(view: View) {
                                    // Depth-first over the whole subtree. Unlike the plain-option
                                    // handler, it clears every view, not only LinearLayouts and
                                    // image views.
                                    view.isSelected = false
                                    if (view is ViewGroup) {
                                        for (i in 0 until view.childCount) {
                                            updateCheckState(view.getChildAt(i))
                                        }
                                    }
                                }
                                for (i in 0 until container.childCount) {
                                    updateCheckState(container.getChildAt(i))
                                }
                                // 选中当前"其它"选项，显示输入框和提交按钮
                                titleContainer.isSelected = true
                                check.isSelected = true
                                // Reveals the input and the submit button that showCurrentQuestion
                                // hid. Requesting focus fires the focus listener above, which
                                // scrolls the input into view.
                                editText.visibility = View.VISIBLE
                                dialogBinding.tvSubmit.visibility = View.VISIBLE
                                editText.requestFocus()
                            }
                            // 提交"其它"选项中输入的内容
                            dialogBinding.tvSubmit.setOnClickListener {
                                // The answer on this path is the trimmed typed text alone, not the
                                // option's optionValue, and blank input submits an empty string.
                                // The button stays hidden until this option's row is tapped, so
                                // this listener is only reachable after that.
                                val value = editText.text?.toString()?.trim() ?: ""
                                submitAndNext(question.questionCode, value)
                            }
                            container.addView(titleContainer)
                        } else {
                            // 添加子视图到行布局
                            rowLayout.addView(check)
                            rowLayout.addView(text)

                            // 设置选项容器背景和布局参数
                            rowLayout.setBackgroundResource(bgResId)
                            // Plain rows go straight into the container. They therefore replace
                            // the earlier params with a fixed 64dp height and the same 5dp side
                            // margins the column would have had.
                            rowLayout.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                context.resources.getDimensionPixelSize(UikitR.dimen.dp_64)
                            ).apply {
                                leftMargin = context.resources.getDimensionPixelSize(UikitR.dimen.dp_5)
                                rightMargin = context.resources.getDimensionPixelSize(UikitR.dimen.dp_5)
                            }

                            // 单选逻辑：选中时自动提交并跳转
                            rowLayout.setOnClickListener {
                                // 取消所有选项
                                for (i in 0 until dialogBinding.llQuestions.childCount) {
                                    // llQuestions holds only this question's container, so the
                                    // inner loop reaches the title block and each option row or
                                    // column. The recursion then clears image views at any depth,
                                    // which reaches the checkbox nested inside the other option's
                                    // row.
                                    val otherLayout = dialogBinding.llQuestions.getChildAt(i)
                                    if (otherLayout is LinearLayout) {
                                        // 获取子 LinearLayout
                                        for (j in 0 until otherLayout.childCount) {
                                            val subLayout = otherLayout.getChildAt(j)
                                            if (subLayout is LinearLayout) {
                                                subLayout.isSelected = false
                                                // 递归遍历所有子视图，确保更新 check 视图的状态
                                                fun updateCheckState(view: android.view.View) {
                                                    when (view) {
                                                        is AppCompatImageView -> {
                                                            view.isSelected = false
                                                        }
                                                        is ViewGroup -> {
                                                            for (i in 0 until view.childCount) {
                                                                updateCheckState(view.getChildAt(i))
                                                            }
                                                        }
                                                    }
                                                }
                                                updateCheckState(subLayout)
                                            }
                                        }
                                    }
                                }
                                // 选中当前选项
                                rowLayout.isSelected = true
                                // The selection is shown just before submitAndNext rebuilds the
                                // list synchronously. The answer reported is the option's
                                // optionValue, not its display text.
                                check.isSelected = true

                                // 自动提交答案并跳转
                                submitAndNext(question.questionCode, option.optionValue)
                            }
                            container.addView(rowLayout)
                        }
                    }
                }
            }
            // Multiple choice. Taps only toggle membership in selectedValues, and nothing is
            // reported until the submit button is pressed.
            2 -> { // 多选
                // A set, so toggling a value on and off never stores it twice. Kotlin's
                // mutableSetOf keeps insertion order, which fixes the order of the joined answer.
                val selectedValues = mutableSetOf<String>()
                // 存储每个选项的行布局和复选框
                val optionViews = mutableListOf<Pair<android.view.View, android.view.View>>()
                // When options is null, no rows are built and this branch assigns no submit
                // listener.
                question.options?.let { options ->
                    // "其它"选项的输入框，提交时读取
                    var otherEditText: AppCompatEditText? = null
                    options.forEachIndexed { index, option ->
                        // 判断是否是 "其他/其它" 选项
                        val isOtherOption = option.optionText == "其它" || option.optionText == "其他"

                        // 根据位置设置 top/middle/bottom 背景
                        val bgResId = if (options.size == 1) {
                            R.drawable.bg_occupation_selector
                        } else when (index) {
                            0 -> R.drawable.bg_occupation_top_selector
                            options.size - 1 -> R.drawable.bg_occupation_bottom_selector
                            else -> R.drawable.bg_occupation_middle_selector
                        }

                        // 每个选项的完整容器（可容纳输入框）
                        val titleContainer = LinearLayout(context).apply {
                            orientation = LinearLayout.VERTICAL
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                leftMargin = context.resources.getDimensionPixelSize(UikitR.dimen.dp_5)
                                rightMargin = context.resources.getDimensionPixelSize(UikitR.dimen.dp_5)
                            }
                            if (isOtherOption) {
                                minimumHeight = context.resources.getDimensionPixelSize(UikitR.dimen.dp_64)
                                setPadding(
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_20),
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_20),
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_20),
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_20)
                                )
                            }
                            setBackgroundResource(bgResId)
                            isClickable = true
                            isFocusable = true
                        }

                        // 第一行：选项 + 复选框
                        val rowLayout = LinearLayout(context).apply {
                            orientation = LinearLayout.HORIZONTAL
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                if (isOtherOption)  ViewGroup.LayoutParams.WRAP_CONTENT
                                else context.resources.getDimensionPixelSize(UikitR.dimen.dp_64)
                            )
                            if (!isOtherOption) {
                                setPadding(
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_20),
                                    0,
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_20),
                                    0
                                )
                            }
                            gravity = android.view.Gravity.CENTER_VERTICAL
                        }

                        // 自定义复选框 - 使用选择器适配多选状态
                        val check = AppCompatImageView(context).apply {
                            setImageResource(R.drawable.occupation_checkbox_selector)
                            layoutParams = LinearLayout.LayoutParams(
                                context.resources.getDimensionPixelSize(UikitR.dimen.dp_20),
                                context.resources.getDimensionPixelSize(UikitR.dimen.dp_20)
                            )
                        }

                        // 选项文字
                        val text = AppCompatTextView(context).apply {
                            setText(option.optionText)
                            textSize = 14f
                            setTextColor(this.context.getColor(R.color.occupation_text_color))
                            layoutParams = LinearLayout.LayoutParams(
                                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
                            ).apply {
                                marginStart = context.resources.getDimensionPixelSize(UikitR.dimen.dp_12)
                            }
                        }

                        // 额外文本输入框（仅"其它"选项）
                        if (isOtherOption) {
                            rowLayout.addView(check)
                            rowLayout.addView(text)

                            titleContainer.addView(rowLayout)

                            // Same input as in single choice. Here its text has no listener of its
                            // own and is read by the shared submit handler after the loop.
                            val editText = AppCompatEditText(context).apply {
                                hint = "请输入你的想法"
                                textSize = 14f
                                setTextColor(this.context.getColor(R.color.text_black_color))
                                setHintTextColor(this.context.getColor(R.color.color_gray_7f))
                                setPadding(
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_12),
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_12),
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_12),
                                    context.resources.getDimensionPixelSize(UikitR.dimen.dp_12)
                                )
                                setBackgroundResource(R.drawable.bg_input)
                                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                                minLines = 3
                                maxLines = 6
                                gravity = android.view.Gravity.TOP or android.view.Gravity.START
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    topMargin = context.resources.getDimensionPixelSize(UikitR.dimen.dp_12)
                                }
                                visibility = android.view.View.GONE
                                // 获得焦点时滚动到底部，避免输入框被遮挡
                                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                                    if (hasFocus) {
                                        dialogBinding.scrollView.post {
                                            dialogBinding.scrollView.smoothScrollTo(0, dialogBinding.llQuestions.bottom)
                                        }
                                    }
                                }
                            }
                            // Only one reference is kept, so if several options match the other
                            // spellings, the last one built is the one the submit handler reads.
                            otherEditText = editText
                            titleContainer.addView(editText)

                            // 多选逻辑：点击切换选中状态
                            rowLayout.setOnClickListener {
                                // For the other option, the selection state lives on the column,
                                // not the row. Turning it on adds its optionValue and focuses the
                                // input; turning it off removes the value. The typed text is read
                                // separately at submit time.
                                val isSelected = titleContainer.isSelected
                                if (!isSelected) {
                                    selectedValues.add(option.optionValue)
                                    editText.requestFocus()
                                } else {
                                    selectedValues.remove(option.optionValue)
                                }
                                titleContainer.isSelected = !isSelected
                                check.isSelected = !isSelected
                                editText.visibility = android.view.View.VISIBLE
                            }

                            optionViews.add(Pair(titleContainer, check))
                            container.addView(titleContainer)
                        } else {
                            // 默认选中
                            if (option.isDefault) {
                                // isDefault is honored only for plain options. The value enters
                                // the set and the row starts selected, so submitting without
                                // touching anything still sends the defaults.
                                selectedValues.add(option.optionValue)
                                rowLayout.isSelected = true
                                check.isSelected = true
                            }

                            // 添加子视图到行布局
                            rowLayout.addView(check)
                            rowLayout.addView(text)

                            // 设置选项容器背景和布局参数
                            rowLayout.setBackgroundResource(bgResId)
                            rowLayout.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                context.resources.getDimensionPixelSize(UikitR.dimen.dp_64)
                            ).apply {
                                leftMargin = context.resources.getDimensionPixelSize(UikitR.dimen.dp_5)
                                rightMargin = context.resources.getDimensionPixelSize(UikitR.dimen.dp_5)
                            }

                            // 存储每个选项的行布局和复选框
                            optionViews.add(Pair(rowLayout, check))

                            // 多选逻辑：点击切换选中状态
                            rowLayout.setOnClickListener {
                                // Reads the current state before flipping it, so the set and the
                                // visual state move together. A first tap on an unselected row
                                // adds its value and selects it; a second tap removes it.
                                val isSelected = rowLayout.isSelected
                                if (!isSelected) {
                                    selectedValues.add(option.optionValue)
                                } else {
                                    selectedValues.remove(option.optionValue)
                                }
                                rowLayout.isSelected = !isSelected
                                check.isSelected = !isSelected
                            }
                            container.addView(rowLayout)
                        }
                    }
                    // 提交按钮：提交所有选中项及"其它"中输入的内容
                    dialogBinding.tvSubmit.setOnClickListener {
                        // Joins the selected values with commas and appends the trimmed typed text
                        // when it is non-empty. Selecting a and c and typing hi gives a,c,hi;
                        // nothing selected and nothing typed gives an empty string. The text is
                        // added through set addition, so text equal to a selected value appears
                        // only once.
                        val otherInput = otherEditText?.text?.toString()?.trim()
                        val result = if (otherInput.isNullOrEmpty()) {
                            selectedValues.joinToString(",")
                        } else {
                            (selectedValues + otherInput).joinToString(",")
                        }
                        // Repeats submitAndNext's steps inline, without its log line.
                        onSubmitAnswer.invoke(question.questionCode, result)
                        currentIndex++
                        showCurrentQuestion()
                    }
                }
            }
            // Free text. The trimmed input is submitted from the button, and an empty box sends an
            // empty string rather than null.
            3 -> { // 文本输入
                val editText = AppCompatEditText(context).apply {
                    // Uses the question's placeholder when present, otherwise the app's generic
                    // prompt string.
                    hint = question.placeholder ?: context.getString(R.string.please_input)
                    textSize = 14f
                    setTextColor(context.getColor(R.color.text_black_color))
                    setHintTextColor(context.getColor(R.color.color_gray_7f))
                    setPadding(
                        context.resources.getDimensionPixelSize(UikitR.dimen.dp_12),
                        context.resources.getDimensionPixelSize(UikitR.dimen.dp_12),
                        context.resources.getDimensionPixelSize(UikitR.dimen.dp_12),
                        context.resources.getDimensionPixelSize(UikitR.dimen.dp_12)
                    )
                    setBackgroundResource(R.drawable.bg_input)
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    minLines = 3
                    maxLines = 6
                    gravity = android.view.Gravity.TOP or android.view.Gravity.START
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = context.resources.getDimensionPixelSize(UikitR.dimen.dp_16)
                    }
                }
                container.addView(editText)
                // Bound per question. Setting it replaces the previous question's listener on the
                // same button, which is why each type sets it while building.
                dialogBinding.tvSubmit.setOnClickListener {
                    val value = editText.text?.toString()?.trim() ?: ""
                    onSubmitAnswer.invoke(question.questionCode, value)
                    currentIndex++
                    showCurrentQuestion()
                }
            }
            // Date. A white card holds a caption, a row of three labels and a picker. Only the
            // last timestamp the picker reports is kept, and it is formatted on submit.
            4 -> { // 日期选择 - 使用 DateTimePicker 滚动选择时间
                // 日期选择区域容器
                val dateOuterContainer = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = context.resources.getDimensionPixelSize(UikitR.dimen.dp_32)
                    }
                    setPadding(
                        0,
                        context.resources.getDimensionPixelSize(UikitR.dimen.dp_20),
                        0,
                        context.resources.getDimensionPixelSize(UikitR.dimen.dp_16)
                    )
                    setBackgroundResource(R.drawable.bg_white)
                }

                // 添加"时间选择"提示文字（居中显示）
                val tvHint = AppCompatTextView(context).apply {
                    text = "时间选择"
                    textSize = 12f
                    setTextColor(context.getColor(R.color.theme_green))
                    gravity = android.view.Gravity.CENTER
                    setBackgroundResource(R.drawable.bg_button_outline_rect)
                    setPadding(
                        context.resources.getDimensionPixelSize(UikitR.dimen.dp_24),
                        context.resources.getDimensionPixelSize(UikitR.dimen.dp_6),
                        context.resources.getDimensionPixelSize(UikitR.dimen.dp_24),
                        context.resources.getDimensionPixelSize(UikitR.dimen.dp_6),
                    )
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = android.view.Gravity.CENTER_HORIZONTAL
                        topMargin = context.resources.getDimensionPixelSize(UikitR.dimen.dp_8)
                        bottomMargin = context.resources.getDimensionPixelSize(UikitR.dimen.dp_12)
                    }
                }
                dateOuterContainer.addView(tvHint)

                // 分割行 - 年/月/日 并排显示
                val partsRow = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        leftMargin = context.resources.getDimensionPixelSize(UikitR.dimen.dp_8)
                        rightMargin = context.resources.getDimensionPixelSize(UikitR.dimen.dp_8)
                        topMargin = context.resources.getDimensionPixelSize(UikitR.dimen.dp_6)
                        bottomMargin = context.resources.getDimensionPixelSize(UikitR.dimen.dp_20)
                    }
                    setPadding(
                        0,
                        context.resources.getDimensionPixelSize(UikitR.dimen.dp_8),
                        0,
                        context.resources.getDimensionPixelSize(UikitR.dimen.dp_8)
                    )
                }
                // Three labels from the year, month and day strings. Each has zero width and
                // weight 1, so they split the row evenly.
                listOf(R.string.year, R.string.month, R.string.day).forEach { labelResId ->
                    val tv = AppCompatTextView(context).apply {
                        text = context.getString(labelResId)
                        textSize = 14f
                        setTextColor(context.getColor(R.color.color_gray_7f))
                        gravity = android.view.Gravity.CENTER
                        layoutParams = LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.MATCH_PARENT, 1f
                        )
                    }
                    partsRow.addView(tv)
                }
                dateOuterContainer.addView(partsRow)

                // DateTimePicker 从布局文件加载
                val datePicker = LayoutInflater.from(context)
                    .inflate(R.layout.view_date_picker_questionnaire, dateOuterContainer, false) as DateTimePicker
                datePicker.setDisplayType(intArrayOf(0, 1, 2))
                // Starts at the build time and is replaced by every change callback through the
                // captured variable. If the listener never fires, the build time is what gets
                // formatted.
                var currentTimestamp = System.currentTimeMillis()
                datePicker.setOnDateTimeChangedListener { timestamp ->
                    currentTimestamp = timestamp
                }
                dateOuterContainer.addView(datePicker)

                container.addView(dateOuterContainer)

                // 绑定提交按钮
                dialogBinding.tvSubmit.setOnClickListener {
                    // Formats in the device's default zone with month, day and hour only, so year
                    // and minutes are dropped. For example, month 3, day 7 at 14:35 local time
                    // gives 03月07日14时.
                    val formatter = DateTimeFormatter.ofPattern("MM月dd日HH时")
                    val dateTime = Instant.ofEpochMilli(currentTimestamp).atZone(ZoneId.systemDefault()).toLocalDateTime()
                    val result = dateTime.format(formatter)
                    onSubmitAnswer.invoke(question.questionCode, result)
                    currentIndex++
                    showCurrentQuestion()
                }
            }
        }

        // Returned detached from any parent; showCurrentQuestion adds it to llQuestions.
        return container
    }

    /**
     * 提交答案并跳转到下一题
     */
    fun submitAndNext(questionCode: String, answer: String) {
        // Shared step for single-choice answers: report the answer, advance the index by one, then
        // render the next question or finish. It has no visibility modifier, so code outside this
        // class can also advance the questionnaire.
        Log.d(TAG, "submitAndNext(), questionCode=$questionCode, answer=$answer")
        onSubmitAnswer.invoke(questionCode, answer)
        currentIndex++
        showCurrentQuestion()
    }

    companion object {
        private const val TAG = "QuestionnaireBottomDialog"
    }
}

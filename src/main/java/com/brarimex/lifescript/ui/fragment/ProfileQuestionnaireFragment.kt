/*
 * Renders one step of a profile questionnaire; the question code, progress, last-step flag and
 * preselected answers arrive in the fragment arguments. onViewCreated builds one row per option
 * from ProfileViewModel, and each row's click changes the shared selectedCodes set;
 * updateOptionStates then repaints every row from that set, and the OTHER row shows a text field.
 * A single-choice pick submits at once, while multi-select answers and OTHER show the continue
 * button instead. submitAnswer writes the answer into the host ProfileQuestionnaireActivity and
 * asks its view model to save it, may rebuild the remaining steps after the career question, and
 * then shows the next step or returns all answers.
 */
package com.brarimex.lifescript.ui.fragment

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.FragmentProfileQuestionnaireBinding
import com.brarimex.lifescript.ui.activity.ProfileQuestionnaireActivity
import com.brarimex.lifescript.viewmodel.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import profile.ProfileOption

@AndroidEntryPoint
class ProfileQuestionnaireFragment : Hilt_ProfileQuestionnaireFragment<FragmentProfileQuestionnaireBinding>() {

    /**
     * Must be set before any click handler or submitAnswer reads it; when the argument is absent,
     * onViewCreated returns early, leaving it unset and building no options.
     */
    lateinit var questionCode: String
    internal var multiSelect = false // 是否多选
    var hasOtherOption = false // 是否选中了其他选项
    var otherInput: AppCompatEditText? = null // 其他选项输入框
    val selectedCodes = mutableSetOf<String>() // 已选中的选项Code集合
    /**
     * In this file it is written when updateOptionStates hides the OTHER field and cleared when
     * OTHER is turned off in single-choice mode; submitAnswer shows it in place of the OTHER code
     * when it is not empty.
     */
    var otherText = "" // 其他选项文本
    /**
     * Kept so that updateOptionStates can match each child row of llOptions to its option by
     * position, since rows are added in this list's order.
     */
    private var options: List<ProfileOption> = emptyList()

    override fun getViewBinding() = FragmentProfileQuestionnaireBinding.inflate(layoutInflater)

    override fun onViewCreated() {
        arguments?.let { bundle ->
            questionCode = bundle.getString(ARG_QUESTION_CODE) ?: return
            val progress = bundle.getInt(ARG_PROGRESS, 28)
            val isLastStep = bundle.getBoolean(ARG_IS_LAST_STEP, false)
            val preselectedCodes = bundle.getStringArrayList(ARG_PRESELECTED_CODES) ?: arrayListOf()

            // Only LIFE_FOCUS is multi-select; this flag picks both the checkbox drawable and
            // whether a click toggles a code or replaces the selection.
            multiSelect = questionCode == "LIFE_FOCUS"

            // Adding to the set, rather than replacing it, keeps codes this instance already
            // holds; a code found in both appears only once.
            selectedCodes.addAll(preselectedCodes)
            // 检查是否已经有选中的其他选项
            if (selectedCodes.contains("OTHER")) {
                hasOtherOption = true
            }

            // 进度
            binding.pbStorage.progress = progress

            binding.ivBack.setOnClickListener {
                requireActivity().onBackPressed()
            }

            // An unknown code leaves the title and the hint empty, but its options are still
            // loaded from ProfileViewModel.
            binding.tvTitle.text = when (questionCode) {
                "MAJOR_FIELD" -> "你的学习专业/研究方向是？"
                "CAREER_STATUS" -> "您目前的主要身份是？"
                "LIFE_FOCUS" -> "现阶段，你最想提升哪方面？"
                "MARITAL_STATUS" -> "你的感情/婚姻状况是？"
                "CHILDREN_STATUS" -> "你的家庭中有小朋友吗？"
                else -> ""
            }

            binding.tvHint.text = when (questionCode) {
                "MAJOR_FIELD" -> "结合专业背景，规划更具优势的发展路径"
                "CAREER_STATUS" -> "了解您的主要生活场景，推荐更适合的目标"
                "LIFE_FOCUS" -> "确定优先关注点，让目标建议更聚焦你的真实需求（可多选）"
                "MARITAL_STATUS" -> "了解生活状态，推荐更符合实际的人生规划"
                "CHILDREN_STATUS" -> "考虑家庭责任，让目标规划更贴合生活现实"
                else -> ""
            }

            val btnText = if (isLastStep) "完成" else getString(R.string.continue_)
            binding.tvContinue.text = btnText
            binding.tvContinue.setOnClickListener(QuestionnaireClickListener(this, 1))
            // Single-choice questions start with continue hidden because an ordinary pick submits
            // straight away; it shows from the start only for multi-select or when OTHER is
            // already chosen.
            binding.tvContinue.visibility = if (multiSelect || hasOtherOption) View.VISIBLE else View.GONE

            options = ProfileViewModel.getOptionsForCode(questionCode)

            // Cleared so that a rebuild does not keep a field from the rows removed just below; it
            // is set again when the OTHER row is inflated.
            otherInput = null

            binding.llOptions.removeAllViews()

            val checkboxSelector = if (multiSelect) {
                R.drawable.occupation_checkbox_square_selector
            } else {
                R.drawable.occupation_checkbox_selector
            }

            options.forEachIndexed { index, option ->
                val optionView = layoutInflater.inflate(
                    R.layout.adapter_item_questionnaire_option,
                    binding.llOptions,
                    false
                )

                // With three options, indices 0, 1 and 2 get the top, middle and bottom
                // backgrounds, and a lone option gets the top one.
                optionView.setBackgroundResource(
                    when {
                        options.size == 1 -> R.drawable.bg_occupation_top_selector
                        index == 0 -> R.drawable.bg_occupation_top_selector
                        index == options.lastIndex -> R.drawable.bg_occupation_bottom_selector
                        else -> R.drawable.bg_occupation_middle_selector
                    }
                )

                val tvOption = optionView.findViewById<AppCompatTextView>(R.id.tv_option)
                val ivCheckbox = optionView.findViewById<AppCompatImageView>(R.id.iv_checkbox)
                val etOtherInput = optionView.findViewById<AppCompatEditText>(R.id.et_other_input)

                tvOption.text = option.text
                ivCheckbox.setImageResource(checkboxSelector)

                // Preselected answers show as checked on first display because the state comes
                // from selectedCodes.
                val isSelected = selectedCodes.contains(option.code)
                ivCheckbox.isSelected = isSelected
                optionView.isSelected = isSelected

                if (option.code == "OTHER") {
                    otherInput = etOtherInput
                    etOtherInput.visibility = if (hasOtherOption) View.VISIBLE else View.GONE
                    if (hasOtherOption && otherText.isNotEmpty()) {
                        etOtherInput.setText(otherText)
                    }
                } else {
                    etOtherInput.visibility = View.GONE
                }

                optionView.setOnClickListener {
                    val clickedOption = option

                    // Multi-select toggles the clicked code and never submits here; continue shows
                    // while at least one code is chosen. For example, clicking A and then B gives
                    // {A, B}, and clicking A again leaves {B}.
                    if (multiSelect) {
                        if (selectedCodes.contains(clickedOption.code)) {
                            selectedCodes.remove(clickedOption.code)
                            if (clickedOption.code == "OTHER") {
                                hasOtherOption = false
                            }
                        } else {
                            selectedCodes.add(clickedOption.code)
                            if (clickedOption.code == "OTHER") {
                                hasOtherOption = true
                            }
                        }
                        updateOptionStates()

                        val hasFirstSelection = selectedCodes.isNotEmpty()
                        val shouldShowContinue = hasFirstSelection || hasOtherOption
                        binding.tvContinue.visibility = if (shouldShowContinue) View.VISIBLE else View.GONE
                    } else {
                        // In single choice, clicking OTHER while it is on clears every selection
                        // and submits an empty list; clicking it while it is off selects only
                        // OTHER and shows continue so text can be typed first.
                        if (clickedOption.code == "OTHER") {
                            if (hasOtherOption) {
                                selectedCodes.clear()
                                hasOtherOption = false
                                options.forEach { opt ->
                                    if (opt.code == "OTHER") {
                                        otherText = ""
                                    }
                                }
                                updateOptionStates()
                                submitAnswer()
                            } else {
                                selectedCodes.clear()
                                selectedCodes.add("OTHER")
                                hasOtherOption = true
                                updateOptionStates()
                                // 不开启提交，让用户输入后再提交
                                binding.tvContinue.visibility = View.VISIBLE
                            }
                        } else {
                            // Any option other than OTHER replaces the selection with its own code
                            // and submits right away.
                            selectedCodes.clear()
                            selectedCodes.add(clickedOption.code)
                            submitAnswer()
                        }
                    }
                }

                binding.llOptions.addView(optionView)
            }
        }
    }

    /**
     * Repaints each row from selectedCodes by pairing child i with options[i], and skips children
     * beyond the option list. On the OTHER row it shows the field when hasOtherOption turns on and
     * restores any saved otherText; when hiding the field, it first stores the trimmed typed text
     * in otherText.
     */
    fun updateOptionStates() {
        for (i in 0 until binding.llOptions.childCount) {
            val optionView = binding.llOptions.getChildAt(i)
            // 确保索引不越界
            if (i < options.size) {
                val option = options.getOrNull(i) ?: continue
                val isSelected = selectedCodes.contains(option.code)
                optionView.isSelected = isSelected
                val ivCheckbox = optionView.findViewById<AppCompatImageView>(R.id.iv_checkbox)
                ivCheckbox.isSelected = isSelected

                val otherInput = optionView.findViewById<AppCompatEditText>(R.id.et_other_input)
                if (option.code == "OTHER") {
                    // Checking the current visibility makes it act only when the state changes, so
                    // repeated calls neither reset text being typed nor save it again.
                    if (hasOtherOption && otherInput.visibility != View.VISIBLE) {
                        otherInput.visibility = View.VISIBLE
                        if (otherText.isNotEmpty()) {
                            otherInput.setText(otherText)
                        }
                    } else if (!hasOtherOption && otherInput.visibility != View.GONE) {
                        otherText = otherInput.text?.toString()?.trim() ?: ""
                        otherInput.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Beyond logging, it does nothing when the host is not a ProfileQuestionnaireActivity;
     * requireActivity throws if the fragment is not attached.
     */
    fun submitAnswer() {
        // Copying the set into a list means later clicks do not change what is passed on.
        val selectedCodesList = selectedCodes.toList()
        Log.d("ProfileQuestionnaireFragment", "submitAnswer(), questionCode=$questionCode, optionCodes=$selectedCodesList")

        val activity = requireActivity() as? ProfileQuestionnaireActivity
        activity?.let {
            Log.d(
                "ProfileQuestionnaireActivity",
                "onAnswerSelected(), questionCode=$questionCode, optionCodes=$selectedCodesList"
            )
            it.resultChanged = true

            // 将选项 Code 转换为展示文本，以“、”连接
            val questionOptions = ProfileViewModel.getOptionsForCode(questionCode)
            // A code with no matching option keeps the raw code, and OTHER shows the text typed
            // for it. For example, codes [A, B] with texts X and Y become "X、Y".
            it.answers[questionCode] = selectedCodesList.mapNotNull { code ->
                if (code == "OTHER" && otherText.isNotEmpty()) otherText
                else questionOptions.firstOrNull { opt -> opt.code == code }?.text ?: code
            }.joinToString("、")

            // The save is started without waiting for it, so navigation below goes ahead whatever
            // its outcome; the start and failure callbacks are empty.
            it.viewModel.saveAnswer(
                questionCode,
                selectedCodesList,
                onStart = { },
                onSuccess = {
                    Log.d("ProfileQuestionnaireActivity", "saveAnswer success, questionCode=$questionCode")
                },
                onFail = { }
            )

            val questionCodes = it.questionCodes
            // 第一题为职业身份时，根据所选身份重建后续问题
            if (questionCode == "CAREER_STATUS" && it.stepIndex == 0) {
                val careerStatus = selectedCodesList.firstOrNull() ?: ""
                // Removes entries from the end until only indices 0 through stepIndex are left.
                while (questionCodes.size > it.stepIndex + 1) {
                    questionCodes.removeAt(questionCodes.size - 1)
                }
                when (careerStatus) {
                    "STUDENT" -> {
                        questionCodes.add("MAJOR_FIELD")
                        questionCodes.add("MARITAL_STATUS")
                        questionCodes.add("CHILDREN_STATUS")
                    }
                    "EMPLOYED" -> {
                        questionCodes.add("LIFE_FOCUS")
                        questionCodes.add("MARITAL_STATUS")
                        questionCodes.add("CHILDREN_STATUS")
                    }
                    else -> {
                        questionCodes.add("MARITAL_STATUS")
                        questionCodes.add("CHILDREN_STATUS")
                    }
                }
            }

            // Moves ahead while a later step exists; at the last index, such as stepIndex 3 of
            // four codes, the collected answers are returned instead.
            if (it.stepIndex < questionCodes.size - 1) {
                it.showStep(it.stepIndex + 1)
            } else {
                it.returnAnswers()
            }
        }
    }

    /**
     * Keys for the fragment arguments that onViewCreated reads; a missing progress value falls
     * back to 28, and a missing last-step flag falls back to false.
     */
    companion object {
        private const val ARG_QUESTION_CODE = "arg_question_code"
        private const val ARG_PROGRESS = "arg_progress"
        private const val ARG_IS_LAST_STEP = "arg_is_last_step"
        private const val ARG_PRESELECTED_CODES = "arg_preselected_codes"
    }
}

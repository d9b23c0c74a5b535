/*
 * Runs a step-by-step questionnaire for one wealth type. On creation it reads the type from the
 * intent, asks the view model for questions, and renders the first one. Each question's options
 * become inflated rows. Tapping a row records that option under the question's id, then after half
 * a second moves to the next question, or on the last one submits once every question has an
 * answer. Back steps to the previous question with a reverse slide until the first, then leaves.
 * The click handlers, the delayed step and onBackPressed share questionIndex, answers and
 * pendingStep.
 */
package com.brarimex.lifescript.ui.activity

import android.util.Log
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brarimex.data.network.response.model.WealthQuestionResp
import app.media.TextViewUtils
import android.view.View
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityWealthCalibrateBinding
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.network.response.model.WealthCalibrateRequest
import com.brarimex.lifescript.viewmodel.WealthCalibrateLambda
import kotlinx.coroutines.launch
import com.brarimex.lifescript.viewmodel.MainViewModel
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects the logger field, and the view model is scoped to this activity.
 */
@AndroidEntryPoint
class WealthCalibrateActivity : Hilt_WealthCalibrateActivity<
        ActivityWealthCalibrateBinding>() {

    companion object {
        private const val TAG = "WealthCalibrateActivity"
        /**
         * Intent extra keys: the wealth type is required, while the name is optional and defaults
         * to empty.
         */
        const val PARAMS_WEALTH_TYPE = "params_wealth_type"
        const val PARAMS_WEALTH_NAME = "params_wealth_name"
    }

    @Inject
    lateinit var logger: Logger

    internal val viewModel by viewModels<MainViewModel>()

    internal lateinit var wealthType: String
    private var wealthName: String = ""
    var questions: List<WealthQuestionResp.Question> = emptyList()
    var questionIndex: Int = 0
    /**
     * Insertion-ordered, so the submitted list follows the order in which questions were first
     * answered; replacing a choice keeps its original position.
     */
    val answers = LinkedHashMap<Long, WealthQuestionResp.Option>()
    private var loadingView: View? = null
    /**
     * Holds the last posted delayed step so that a new tap can cancel it before posting its own,
     * leaving at most one pending advance.
     */
    private var pendingStep: Runnable? = null

    override fun getViewBinding(): ActivityWealthCalibrateBinding {
        return ActivityWealthCalibrateBinding.inflate(layoutInflater)
    }

    override fun onCreated() {
        // Without a wealth type the activity finishes and returns before any listener or request
        // is set up.
        wealthType = intent.getStringExtra(PARAMS_WEALTH_TYPE) ?: run {
            Log.w(TAG, "onCreated(), missing $PARAMS_WEALTH_TYPE, finishing")
            finish()
            return
        }
        wealthName = intent.getStringExtra(PARAMS_WEALTH_NAME) ?: ""

        binding.ivClose.setOnClickListener { finish() }
        viewModel.wealthQuestions(
            wealthType,
            onStart = {
                loadingView = TextViewUtils.attachStateView(binding.root)
                loadingView?.let { TextViewUtils.showNetworkErrorMsg(it, "加載中...", true) }
            },
            onSuccess = { resp ->
                loadingView?.let(TextViewUtils::hide)
                questions = resp.questions.orEmpty()
                if (questions.isNotEmpty()) showQuestion(0, true)
                else {
                    // With an empty question list only a toast is shown and no question is
                    // rendered.
                    showToast("WealthCalibrateActivity, neverExpect: resp.questions.orEmpty().isEmpty(), resp: $resp")
                }
            },
            onFail = { code, msg ->
                loadingView?.let(TextViewUtils::hide)
                showToast("加載失敗: $msg ($code)")
            },
        )
    }

    fun showQuestion(index: Int, isForward: Boolean) {
        questionIndex = index
        // An index outside the list returns early and leaves the current views untouched.
        val question = questions.getOrNull(index) ?: return
        val total = questions.size
        Log.d(TAG, "showQuestion(), index=$index, total=$total, factor=${question.factorName}")

        // 更新進度 + 因子 + 題文
        val progress = (index + 1) * 100 / total
        // Integer division truncates; for example, index 2 of 7 questions gives 3 * 100 / 7 = 42.
        binding.pbProgress.progress = progress
        binding.tvStep.text = "${index + 1}/$total"
        binding.tvFactor.text = question.factorName.orEmpty()
        binding.tvQuestion.text = question.questionText.orEmpty()

        // 動態渲染選項
        val options = question.options.orEmpty()
        // Clears rows from the previously shown question so they don't stack when navigating
        // forward or back.
        binding.llOptions.removeAllViews()
        options.forEachIndexed { itemIndex, option ->
            val itemView = LayoutInflater.from(this)
                .inflate(R.layout.adapter_item_questionnaire_option, binding.llOptions, false)

            // 設置背景
            val bgRes = when {
                // A single option gets the top background. Otherwise the first row is top, the
                // last is bottom and the rest are middle; with three options that gives top,
                // middle, bottom.
                options.size == 1 -> R.drawable.bg_occupation_top_selector
                itemIndex == 0 -> R.drawable.bg_occupation_top_selector
                itemIndex == options.size - 1 -> R.drawable.bg_occupation_bottom_selector
                else -> R.drawable.bg_occupation_middle_selector
            }
            itemView.setBackgroundResource(bgRes)

            // 設置文字：${code}. ${text}
            val tvOption = itemView.findViewById<AppCompatTextView>(R.id.tv_option)
            val ivCheckbox = itemView.findViewById<AppCompatImageView>(R.id.iv_checkbox)
            tvOption.text = "${option.code.orEmpty()}. ${option.text.orEmpty()}"

            // 初始狀態：未選中
            ivCheckbox.setImageResource(R.drawable.occupation_checkbox_selector)
            // Rows always start unchecked, so returning to an answered question does not show the
            // stored pick.
            ivCheckbox.isSelected = false
            itemView.isSelected = false

            // 點擊事件：選中並記錄答案
            itemView.setOnClickListener {
                // 記錄答案
                val code = option.code ?: return@setOnClickListener
                // Answers are keyed by questionId, so picking again replaces the earlier choice.
                // Options with a null code are ignored.
                answers[question.questionId] = option

                // UI 更新：選中對勾
                ivCheckbox.setImageResource(R.drawable.ic_checkbox_checked)
                ivCheckbox.isSelected = true
                itemView.isSelected = true

                // 點擊後 0.5 秒跳下一題或提交
                pendingStep?.let { binding.llOptions.removeCallbacks(it) }
                val step = Runnable {
                    // Uses the index captured at render time. On the last question it warns if
                    // some factor has no answer, otherwise it submits the answers.
                    if (index < questions.size - 1) {
                        showQuestion(index + 1, true)
                    } else if (answers.size < questions.size) {
                        showToast("尚有題目未作答")
                    } else {
                        // A null score is sent as 0. Answers are mapped in the map's iteration
                        // order.
                        val request = WealthCalibrateRequest(wealthType, answers.map { (id, picked) -> WealthCalibrateRequest.Answer(id, picked.score ?: 0) })
                        // Runs in the activity's lifecycle scope, passing a loading-show callback,
                        // the view model, the request, a success handler and a failure handler
                        // that dismisses the dialog and toasts the message.
                        lifecycleScope.launch { WealthCalibrateLambda({ loadingDialog.show() }, viewModel, request, { WealthCalibrateCallback(this@WealthCalibrateActivity, 1)(it) }) { _, msg -> loadingDialog.dismiss(); showToast(msg) }() }
                    }
                }
                pendingStep = step
                // The 500 ms delay is posted on the options container, where the next tap can
                // cancel it.
                binding.llOptions.postDelayed(step, 500)
            }

            binding.llOptions.addView(itemView)
        }

        // 滑動動畫：前進從右側進入，返回從左側進入
        val animRes = if (isForward) R.anim.slide_in_right else R.anim.slide_in_left
        // Slides the question area in from the right when moving forward and from the left when
        // going back.
        binding.scrollView.startAnimation(
            AnimationUtils.loadAnimation(this, animRes)
        )
    }

    override fun onBackPressed() {
        // Moves one question back with the reverse animation; on the first question it falls
        // through to the default back behaviour.
        if (questionIndex > 0) {
            // 返回上一題（反向動畫）
            showQuestion(questionIndex - 1, false)
        } else {
            super.onBackPressed()
        }
    }
}

/*
 * Lets the user view and edit a goal's text on a swipe-dismissable screen, and shows assessment
 * progress and advice for that goal. The goal id and name come from the launching intent, and the
 * screen closes at once if either is missing. The name switches between a read-only text view and
 * an edit field: showTargetEditor swaps in the editor and raises the keyboard, and commitTarget
 * swaps back, keeping the typed text or restoring the original name when the field is blank.
 * handleAssessResult launches another round of work through the poller while progress is below its
 * maximum, and once progress is complete followingInfo shows the advice. onDestroy marks the
 * activity destroyed and cancels the poller's job and timer.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.network.response.model.UserTargetAssess
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityEditTargetBinding
import com.brarimex.lifescript.ui.adapter.TargetStageLoadingAdapter
import com.brarimex.lifescript.viewmodel.UserInfoViewModel
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.media.MediaHelper
import app.media.TextViewUtils

@AndroidEntryPoint
class EditTargetActivity :
    Hilt_EditTargetActivity<ActivityEditTargetBinding>() {

    @Inject
    lateinit var logger: Logger

    var targetTitle: String? = null

    // Set when a new goal text was submitted and its assessment has not finished yet.
    var isAssessOk = false

    @JvmField
    var destroyed = false

    val viewModel: UserInfoViewModel by viewModels()

    /**
     * Created on first access, which happens in onCreated only after the intent extras pass the
     * check.
     */
    val stageAdapter by lazy {
        TargetStageLoadingAdapter()
    }

    /**
     * Holds the job and timer that onDestroy cancels, and handleAssessResult stores each launched
     * coroutine in its job.
     */
    val assessPoller = EditTargetTimerHolder(this)

    /**
     * String form of the intent's integer id: goal_id 42 gives "42", and a missing extra gives "0"
     * just before the screen finishes.
     */
    var userGoalId = ""

    private var goalName = ""

    override fun getViewBinding(): ActivityEditTargetBinding {
        return ActivityEditTargetBinding.inflate(layoutInflater)
    }

    override fun onCreated() {
        // The default of 0 makes a missing id fail the validity check below.
        val goalId = intent.getIntExtra("goal_id", 0)
        userGoalId = goalId.toString()
        goalName = intent.getStringExtra("goal_name") ?: ""

        Log.d(TAG, "onCreated(), goalId=$goalId, userGoalId=$userGoalId, goalName=$goalName")

        if (goalId == 0 || goalName.isEmpty()) {
            Log.d(TAG, "onCreated(), 参数错误，finish")
            MediaHelper.showToast2("参数错误", false)
            // finish() does not stop this method, so the return keeps the views from being bound
            // for an invalid goal.
            finish()
            return
        }

        Log.d(TAG, "onCreated(), 参数正确，继续初始化")

        binding.rcvAnalyze.apply {
            adapter = stageAdapter
            isNestedScrollingEnabled = false
        }

        binding.swipeLayout.setContentView(binding.contentLayout)
        binding.swipeLayout.setOnDismissListener {
            finish()
        }

        // Tapping the dimmed area closes any open edit instead of closing the screen.
        binding.viewDim.setOnClickListener {
            commitTarget()
        }

        binding.ivFinish.setOnClickListener {
            finish()
        }

        binding.tvAssess.setOnClickListener {
            // The edit is committed before the click listener runs, so the edit field is already
            // hidden and the text view holds the final name.
            commitTarget()

            EditTargetClickListener(this, 2).onClick(binding.tvAssess)
        }

        binding.tvLockTarget.setOnClickListener {
            EditTargetClickListener(this, 3).onClick(binding.tvLockTarget)
        }

        binding.tvMore.setOnClickListener {
            // Shows the full advice text and hides the button; followingInfo makes the button
            // visible again when new advice arrives.
            binding.tvHint.maxLines = Int.MAX_VALUE
            binding.tvMore.visibility = View.GONE
        }

        binding.tvErrorBtn.setOnClickListener {
            EditTargetClickListener(this, 2).onClick(binding.tvErrorBtn)
        }

        // Stays hidden until the edit field gains focus, and commitTarget hides it again.
        binding.ivDown.visibility = View.GONE

        binding.tvTarget.setOnClickListener {
            showTargetEditor()
        }

        binding.ivEdit.setOnClickListener {
            showTargetEditor()
        }

        // Only the Done action commits; returning false leaves other actions to the default
        // handling.
        binding.edtTarget.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                commitTarget()
                true
            } else {
                false
            }
        }

        binding.edtTarget.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.ivDown.visibility = View.VISIBLE
            }
        }

        // Both views start with the intent's name, so committing a blank field has a value to
        // restore.
        binding.tvTarget.setText(goalName)
        binding.tvTarget.setTextColor(getColor(R.color.theme_green))

        binding.edtTarget.setText(goalName)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        // Safe calls, because either field of the holder may still be null.
        assessPoller.job?.cancel()
        assessPoller.timer?.cancel()
    }

    fun commitTarget() {
        // Surrounding spaces are dropped, so "  Run 5k " becomes "Run 5k", while "   " becomes
        // empty and brings back goalName.
        val targetName = binding.edtTarget.text?.trim().toString()
        if (targetName.isNotEmpty()) {
            binding.tvTarget.text = targetName
            binding.tvTarget.setTextColor(getColor(R.color.theme_green))
        } else {
            binding.tvTarget.text = goalName
            binding.tvTarget.setTextColor(getColor(R.color.theme_green))

            binding.edtTarget.setText(goalName)
        }
        binding.edtTarget.visibility = View.GONE
        binding.tvTarget.visibility = View.VISIBLE
        binding.ivDown.visibility = View.GONE

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden through the edit field's window token.
        imm.hideSoftInputFromWindow(binding.edtTarget.windowToken, 0)
    }

    fun handleAssessResult(assess: UserTargetAssess) {
        val progress = assess.assessProgress
        val maxProgress = assess.assessProgressMax

        Log.d(TAG, "handleAssessResult(), progress=$progress, maxProgress=$maxProgress")

        // For example, progress 3 of 10 starts another polling coroutine, while 10 of 10 goes to
        // followingInfo.
        if (progress < maxProgress) {
            Log.d(TAG, "handleAssessResult(), 评估未完成，继续轮询")
            binding.clProcessing.visibility = View.VISIBLE
            // Keep polling the assessment until it reports completion
            assessPoller.job = assessPoller.activity.lifecycleScope.launch {
                EditTargetAssessCoroutine(this@EditTargetActivity, assessPoller)()
            }
        } else {
            Log.d(TAG, "handleAssessResult(), 评估完成，调用 followingInfo")
            binding.clProcessing.visibility = View.VISIBLE
            followingInfo(assess)
        }
    }

    private fun followingInfo(assess: UserTargetAssess) {
        // The comparison with true also hides the button when showLockGoal is null.
        binding.tvLockTarget.visibility = if (assess.showLockGoal == true) View.VISIBLE else View.GONE
        binding.switchCoreGoal.visibility = View.GONE
        binding.group.visibility = View.GONE
        binding.rcvAnalyze.visibility = View.GONE

        binding.ivErrorIcon.visibility = View.GONE
        binding.tvErrorTitle.visibility = View.GONE
        binding.tvErrorMsg.visibility = View.GONE
        binding.tvErrorBtn.visibility = View.GONE

        Log.d(TAG, "followingInfo(), assessAdvise=${assess.assessAdvise}, showLockGoal=${assess.showLockGoal}")
        val assessAdvise = assess.assessAdvise
        // When the advice is null or empty, the hint and the more button are both hidden.
        if (!assessAdvise.isNullOrEmpty()) {
            binding.clProcessing.visibility = View.VISIBLE
            binding.tvHint.visibility = View.VISIBLE
            binding.tvMore.visibility = View.VISIBLE
            TextViewUtils.setText(binding.tvHint, assess.assessAdvise)
            Log.d(TAG, "followingInfo(), 已设置 assessAdvise 到 tvHint")
        } else {
            binding.tvHint.visibility = View.GONE
            binding.tvMore.visibility = View.GONE
            Log.d(TAG, "followingInfo(), assessAdvise 为空")
        }
    }

    fun showTargetEditor() {
        binding.tvTarget.visibility = View.GONE
        binding.edtTarget.visibility = View.VISIBLE

        val targetName = binding.tvTarget.text.toString()
        // While the text view shows the placeholder prompt, the editor keeps its own text, so the
        // prompt is not copied into the field.
        if (targetName != getString(R.string.input_your_target)) {
            binding.edtTarget.setText(targetName)
        }
        binding.edtTarget.requestFocus()
        // Puts the cursor after the last character, or at position 0 when the text is null.
        binding.edtTarget.setSelection(binding.edtTarget.text?.length ?: 0)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.edtTarget, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object {
        private const val TAG = "EditTargetActivity"
    }
}

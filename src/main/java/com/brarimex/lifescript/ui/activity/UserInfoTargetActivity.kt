/*
 * Drives a goal-setting screen: the user types a goal into an edit field or sees it in a display
 * text view, and the two views are swapped by commitTarget and enterEditMode. Every change to the
 * field is written to UserCache as a draft, and onCreated restores that draft before asking the
 * view model to load the goal data. The internal fields (assessTaskNo, targetAssess, timer,
 * goalDialog) are state shared with the listener and callback objects that receive this activity.
 * onDestroy marks the activity destroyed and cancels the timer.
 */
package com.brarimex.lifescript.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.activity.viewModels

import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.response.model.UserTargetAssess
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityUserinfoTargetBinding
import com.brarimex.lifescript.ui.adapter.TargetStageLoadingAdapter
import com.brarimex.lifescript.ui.dialog.SelectTargetDialog
import com.brarimex.lifescript.viewmodel.UserInfoViewModel
import com.brarimex.logger.interfaces.Logger

import dagger.hilt.android.AndroidEntryPoint
import common.showText as setContentText
import com.brarimex.lifescript.app.update.UpdateAction
import javax.inject.Inject

/**
 * 目标制定页面
 */
@AndroidEntryPoint
class UserInfoTargetActivity : Hilt_UserInfoTargetActivity<ActivityUserinfoTargetBinding>() {

    /**
     * Supplies loadData, which onCreated calls once with the two callback objects.
     */
    internal val viewModel by viewModels<UserInfoViewModel>()
    @Inject lateinit var logger: Logger

    // 评估任务号，轮询评估结果时使用
    internal var assessTaskNo: String = ""
    /**
     * When this is non-null at the moment the stage animation finishes, tvTarget is disabled and
     * turned green.
     */
    internal var targetAssess: UserTargetAssess? = null
    @JvmField
    var destroyed = false
    val stageAdapter by lazy { TargetStageLoadingAdapter() }
    /**
     * Cancelled in onDestroy so it cannot keep running after the screen is gone.
     */
    internal val timer = AssessCountdownTimer(this, 0)
    internal var goalDialog: SelectTargetDialog? = null
    private val targetList: List<Any> = emptyList()

    // 输入内容变化 → 保存草稿
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Runs on every edit, including the setText calls during draft restore and
            // enterEditMode, so the cache always mirrors the field; a null Editable stores an empty
            // draft.
            UserCache.saveDraftGoalName(s?.toString().orEmpty())
        }
    }

    override fun getViewBinding(): ActivityUserinfoTargetBinding =
        ActivityUserinfoTargetBinding.inflate(layoutInflater)

    // ==================== 初始化 ====================

    override fun onCreated() {
        binding.apply {
            rcvAnalyze.adapter = stageAdapter
            rcvAnalyze.isNestedScrollingEnabled = false
            swipeLayout.setContentView(contentLayout)
            // Swiping the content away closes the activity.
            swipeLayout.setOnDismissListener { finish() }

            // 动画完成回调
            stageAdapter.onFinished = {
                // Reveals the result group, lock button and core-goal switch 500 ms later
                UpdateAction(this@UserInfoTargetActivity, this, 2).invoke()
                ivEdit.isClickable = true
                tvMore.isClickable = true
                if (targetAssess != null) {
                    // A disabled view does not deliver clicks, so its edit-mode listener stops
                    // firing once an assessment exists.
                    tvTarget.apply {
                        isEnabled = false
                        setTextColor(getColor(R.color.theme_green))
                    }
                }
            }

            // ==================== 点击事件 ====================

            // 点击遮罩 → 提交目标
            viewDim.setOnClickListener { commitTarget() }
            // 完成按钮
            ivFinish.setOnClickListener { finish() }
            // 分析按钮
            tvAssess.setOnClickListener(TargetClickListener(this@UserInfoTargetActivity, 7))
            // 锁定按钮
            tvLockTarget.setOnClickListener(TargetClickListener(this@UserInfoTargetActivity, 8))
            // tv_more / iv_edit / tv_target → 进入编辑模式
            tvMore.setOnClickListener { enterEditMode() }
            // 错误提示按钮 → 关闭提示
            tvErrorBtn.setOnClickListener { clProcessing.visibility = View.GONE }
            // tvMore, tvTarget and ivEdit all open the same edit mode.
            tvTarget.setOnClickListener { enterEditMode() }
            // 选择核心目标
            ivDown.setOnClickListener(TargetClickListener(this@UserInfoTargetActivity, 3))
            ivEdit.setOnClickListener { enterEditMode() }

            // 编辑框键盘完成
            edtTarget.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                            && event.action == KeyEvent.ACTION_DOWN)
                ) {
                    // Returning true consumes the event so the keyboard's default Done handling
                    // does not also run; the Enter key's ACTION_UP falls through to false.
                    commitTarget()
                    true
                } else false
            }

            // 编辑框失去焦点 → 提交目标
            edtTarget.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Hiding the focused edtTarget inside commitTarget can itself drop focus and
                    // call commitTarget again; the second run repeats the same steps with the same
                    // text, so the result does not change.
                    commitTarget()
                }
            }

            // The watcher is attached before the draft restore below, so restoring the draft also
            // writes it back to the cache.
            edtTarget.addTextChangedListener(textWatcher)
        }

        // 有已保存的目标时才显示选择按钮
        binding.ivDown.visibility = if (UserCache.getGoalCount() <= 0) View.GONE else View.VISIBLE

        // 恢复草稿目标
        val draftGoalName = UserCache.getDraftGoalName()
        // A null value means no draft was saved, and tvTarget keeps its placeholder.
        if (draftGoalName != null) {
            binding.edtTarget.setText(draftGoalName)
            binding.tvTarget.text = draftGoalName
            binding.tvTarget.setTextColor(getColor(R.color.theme_green))
            // Forces tvTarget to measure and draw the restored text right away.
            binding.tvTarget.requestLayout()
            binding.tvTarget.invalidate()
            Log.d("UserInfoTargetActivity", "restoreDraftGoalName(), draft=$draftGoalName")
        }

        // 加载目标信息
        viewModel.loadData({}, UserInfoTargetCallback(this, 1), UserInfoTargetErrorCallback(this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        // Runs after destroyed is set, so anything that checks the flag sees the activity as gone.
        timer.cancel()
    }

    // ==================== 事件处理 ====================

    /**
     * 显示错误提示区域
     */
    fun showError(
        iconRes: Int,
        message: String?,
        title: String? = null,
        showButton: Boolean = false,
        iconSizeRes: Int? = null
    ) {
        binding.apply {
            clProcessing.visibility = View.VISIBLE
            ivErrorIcon.setImageResource(iconRes)
            // With no size resource, the icon keeps whatever size its layout params already have.
            if (iconSizeRes != null) {
                val size = resources.getDimensionPixelSize(iconSizeRes)
                ivErrorIcon.layoutParams.width = size
                ivErrorIcon.layoutParams.height = size
                ivErrorIcon.requestLayout()
            }
            ivErrorIcon.visibility = View.VISIBLE
            tvErrorMsg.visibility = View.VISIBLE
            // A null message is shown as an empty string.
            tvErrorMsg.setContentText(message ?: "")
            // A null title hides the title view and also clears its text.
            tvErrorTitle.visibility = if (title != null) View.VISIBLE else View.GONE
            tvErrorTitle.text = title
            tvErrorBtn.visibility = if (showButton) View.VISIBLE else View.GONE
        }
    }

    /**
     * 当前目标文本；未填写时为空串
     */
    fun getTargetText(): String {
        // The visible view decides the source. For example, in edit mode "  run  " returns "run".
        // In display mode, a tvTarget still showing the input_your_target placeholder returns "".
        return if (binding.edtTarget.visibility == View.VISIBLE) {
            binding.edtTarget.text?.trim().toString()
        } else {
            val text = binding.tvTarget.text.toString()
            if (text == getString(R.string.input_your_target)) "" else text
        }
    }

    /**
     * 提交目标 → 切换到文本显示模式
     */
    fun commitTarget() {
        binding.apply {
            val text = edtTarget.text?.trim().toString()
            // Blank input leaves tvTarget with its previous text or placeholder, but the field
            // still closes.
            if (text.length > 0) {
                tvTarget.text = text
                tvTarget.setTextColor(getColor(R.color.theme_green))
            }
            edtTarget.visibility = View.GONE
            tvTarget.visibility = View.VISIBLE
            // The keyboard is closed using the edit field's window token.
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(edtTarget.windowToken, 0)
        }
    }

    /**
     * 进入编辑模式 → 隐藏文本，显示编辑框
     */
    fun enterEditMode() {
        binding.tvTarget.visibility = View.GONE
        binding.edtTarget.apply {
            visibility = View.VISIBLE
            val content = binding.tvTarget.text.toString()
            // The placeholder is not copied into the field, so a new goal starts empty. Real text
            // is copied, which fires the watcher and saves it as the draft.
            if (content != getString(R.string.input_your_target)) {
                setText(content)
            }
            requestFocus()
            // Moves the cursor to the end of the text; an empty field gives position 0.
            setSelection(text?.length ?: 0)
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT asks for the keyboard without forcing it to open.
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    companion object : UserInfoTargetActivityCompanion()
}

/*
 * Shows the goal stages passed in the intent as a single-choice list. When opened from the target
 * fragment, it later starts a questionnaire prompt for the first stage's goal. onCreated reads the
 * extras, wraps each stage as a checkable item for the adapter, and wires the confirm and close
 * buttons. Selection state lives in the adapter's stages list. Stage taps, the confirm button and
 * the prompt are each handed to a helper object constructed with this activity.
 */
package com.brarimex.lifescript.ui.activity

import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.network.api.QuestionnaireApi
import com.brarimex.data.network.response.model.QuestionnaireQuestion
import com.brarimex.data.network.response.model.TargetStageItem
import com.brarimex.lifescript.databinding.ActivitySelectStageBinding
import com.brarimex.lifescript.ui.adapter.SelectStageAdapter
import com.brarimex.lifescript.viewmodel.UserInfoViewModel
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.viewholder.CheckableTargetStage
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelectStageActivity : Hilt_SelectStageActivity<ActivitySelectStageBinding>() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var questionnaireApi: QuestionnaireApi

    override fun getViewBinding(): ActivitySelectStageBinding {
        return ActivitySelectStageBinding.inflate(layoutInflater)
    }

    internal val userInfoViewModel: UserInfoViewModel by viewModels()
    internal var selectedStage: TargetStageItem? = null
    // 接收到的目标阶段数据
    private lateinit var targetStage: ArrayList<TargetStageItem>
    // 是否从 UserInfoTargetFragment 跳转过来的
    internal var fromTargetFragment: Boolean = false
    // 目标id
    internal var goalId: String? = null
    // 问卷题目列表
    @JvmField
    var stageTitles: List<QuestionnaireQuestion>? = null

    // 目标阶段列表的适配器：点击的阶段被选中（单选）
    private val stageAdapter: SelectStageAdapter = SelectStageAdapter { position ->
        stageAdapter.stages.forEachIndexed { index, stage -> stage.checked = index == position }
        // Marks exactly one row checked by comparing each index to the tapped position, then
        // redraws the whole list because any row's state may have changed. The lambda can refer to
        // stageAdapter because it runs only after the property is initialized.
        stageAdapter.notifyDataSetChanged()
        // The tapped stage's underlying item goes to a new StageSelectCallback built with this
        // activity and 0.
        StageSelectCallback(this, 0).invoke(stageAdapter.stages[position].item)
    }

    /**
     * Requires the "target_stage" parcelable list extra, because the !! throws if it is absent. An
     * empty list still shows an empty screen and skips the prompt.
     */
    override fun onCreated() {
        // 从Intent获取数据
        targetStage = intent.getParcelableArrayListExtra("target_stage")!!
        fromTargetFragment = intent.getBooleanExtra("from_user_info_target_fragment", false)
        Log.e("SelectStageActivity", "onCreated(), targetStage=$targetStage, fromTargetFragment=$fromTargetFragment")
        logger.d("onCreated(), targetStage=$targetStage, fromTargetFragment=$fromTargetFragment")

        // 初始化RecyclerView
        binding.rcvStage.apply {
            adapter = stageAdapter
        }

        // 设置目标阶段列表
        val checkableStages = targetStage.map { stage ->
            CheckableTargetStage(stage)
        }
        stageAdapter.stages = checkableStages.toMutableList()
        stageAdapter.notifyDataSetChanged()

        // 如果是从 UserInfoTargetFragment 跳转过来，显示问卷提示对话框
        if (fromTargetFragment && targetStage.isNotEmpty()) {
            // Only the first stage's goalId is used, converted to text.
            goalId = targetStage[0].goalId.toString()
            Log.e("SelectStageActivity", "views(), 准备显示问卷提示对话框, goalId=$goalId")
            logger.d("views(), 准备显示问卷提示对话框, goalId=$goalId")
            // 延迟300ms显示，让页面先加载完成
            binding.root.postDelayed({
                showQuestionnaireDialog()
            }, 300)
        } else {
            Log.e("SelectStageActivity", "views(), 不显示问卷提示对话框, fromTargetFragment=$fromTargetFragment, targetStage.size=${targetStage.size}")
            logger.d("views(), 不显示问卷提示对话框, fromTargetFragment=$fromTargetFragment, targetStage.size=${targetStage.size}")
        }

        // 确认：提交选中的阶段（未选中时提示）
        binding.tvConfirm.setOnClickListener(StageClickListener(this, 0))

        binding.ivClose.setOnClickListener {
            finish()
        }
    }

    /**
     * 显示问卷提示对话框
     */
    private fun showQuestionnaireDialog() {
        Log.e("SelectStageActivity", "showQuestionnaireDialog(), 开始显示对话框, goalId=$goalId")
        logger.d("showQuestionnaireDialog(), 开始显示对话框, goalId=$goalId")
        // Loads the questions; the prompt dialog appears only when there are some.
        val id = goalId ?: return
        // A null goalId returns before anything loads. The coroutine belongs to lifecycleScope, so
        // it is cancelled if the activity is destroyed before it finishes.
        lifecycleScope.launch {
            QuestionnairePromptCoroutine(this@SelectStageActivity, id).run()
        }
    }
}

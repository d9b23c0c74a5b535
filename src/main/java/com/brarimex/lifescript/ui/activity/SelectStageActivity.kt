package com.brarimex.lifescript.ui.activity

import android.util.Log
import androidx.activity.viewModels
import com.brarimex.data.network.api.QuestionnaireApi
import com.brarimex.data.network.response.model.TargetStageItem
import com.brarimex.lifescript.databinding.ActivitySelectStageBinding
import com.brarimex.lifescript.ui.adapter.SelectStageAdapter
import com.brarimex.lifescript.viewmodel.UserInfoViewModel
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.viewholder.CheckableTargetStage

@AndroidEntryPoint
class SelectStageActivity : BaseActivity<ActivitySelectStageBinding>() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var questionnaireApi: QuestionnaireApi

    override fun getViewBinding(): ActivitySelectStageBinding {
        return ActivitySelectStageBinding.inflate(layoutInflater)
    }

    private val userInfoViewModel: UserInfoViewModel by viewModels()
    private var selectedStage: TargetStageItem? = null
    // 接收到的目标阶段数据
    private lateinit var targetStage: ArrayList<TargetStageItem>
    // 是否从 UserInfoTargetFragment 跳转过来的
    private var fromTargetFragment: Boolean = false
    // 目标id
    private var goalId: String? = null
    // 目标阶段名称列表
    private var stageTitles: List<String>? = null

    // 目标阶段列表的适配器
    private val stageAdapter = SelectStageAdapter { stage ->
        selectedStage = stage.item
    }

    override fun onCreated() {
        // 从Intent获取数据
        targetStage = intent.getParcelableArrayListExtra("target_stage")!!
        fromTargetFragment = intent.getBooleanExtra("from_user_info_target_fragment", false)
        Log.e("SelectStageActivity", "onCreated(), targetStage=$targetStage, fromTargetFragment=$fromTargetFragment")
        logger.d("onCreated(), targetStage=$targetStage, fromTargetFragment=$fromTargetFragment")

        // 初始化RecyclerView
        getBinding().rcvStage.apply {
            adapter = stageAdapter
        }

        // 设置目标阶段列表
        val checkableStages = targetStage.map { stage ->
            CheckableTargetStage(stage)
        }
        // The whole list is replaced, so a full refresh is needed.
        stageAdapter.items = checkableStages.toMutableList()
        stageAdapter.notifyDataSetChanged()

        // 如果是从 UserInfoTargetFragment 跳转过来，显示问卷提示对话框
        if (fromTargetFragment && targetStage.isNotEmpty()) {
            goalId = targetStage[0].goalId.toString()
            Log.e("SelectStageActivity", "views(), 准备显示问卷提示对话框, goalId=$goalId")
            logger.d("views(), 准备显示问卷提示对话框, goalId=$goalId")
            // 延迟300ms显示，让页面先加载完成
            getBinding().root.postDelayed({
                showQuestionnaireDialog()
            }, 300)
        } else {
            Log.e("SelectStageActivity", "views(), 不显示问卷提示对话框, fromTargetFragment=$fromTargetFragment, targetStage.size=${targetStage.size}")
            logger.d("views(), 不显示问卷提示对话框, fromTargetFragment=$fromTargetFragment, targetStage.size=${targetStage.size}")
        }

        getBinding().tvConfirm.setOnClickListener {
            // 使用适配器当前的列表，而不是 targetStage
            val currentStages = stageAdapter.items.map { it.item }
            // The first item flagged selected wins; with none, a toast is shown and the screen
            // stays open.
            val selectedStageIndex = currentStages.indexOfFirst { it.selected }

            if (selectedStageIndex == -1) {
                ToastUtils.showLong("请选择一个目标阶段")
                return@setOnClickListener
            }

            selectedStage = currentStages[selectedStageIndex]
            // The detailed save decides success; saveTargetStage runs only after it succeeds,
            // before finish(). A null message shows "未知错误".
            val detailedResult = userInfoViewModel.saveTargetStageDetailed(currentStages)

            if (detailedResult.success) {
                userInfoViewModel.saveTargetStage(currentStages)
                ToastUtils.showLong("目标阶段已设置")
                finish()
            } else {
                ToastUtils.showLong("保存失败: ${detailedResult.message ?: "未知错误"}")
            }
        }

        getBinding().ivClose.setOnClickListener {
            finish()
        }
    }

    /**
     * 显示问卷提示对话框
     */
    private fun showQuestionnaireDialog() {
        Log.e("SelectStageActivity", "showQuestionnaireDialog(), 开始显示对话框, goalId=$goalId")
        logger.d("showQuestionnaireDialog(), 开始显示对话框, goalId=$goalId")
        // Both buttons only log and dismiss the dialog; neither leaves this screen.
        AppDialog.Builder()
            .withTitle("正式制定目标需要填写问卷")
            .withContent("是否去填写问卷，将信息反馈给我们")
            .disableDismissTouchOutside(false)
            .withCancelButton(
                AppDialog.Button(
                    text = "取消",
                    style = AppDialog.Button.Style.Tertiary
                ) { dialog ->
                    Log.e("SelectStageActivity", "showQuestionnaireDialog(), 用户选择不填问卷")
                    logger.d("showQuestionnaireDialog(), 用户选择不填问卷")
                    dialog.dismiss()
                }
            )
            .withConfirmButton(
                AppDialog.Button(
                    text = "确认",
                    style = AppDialog.Button.Style.Primary
                ) { dialog ->
                    Log.e("SelectStageActivity", "showQuestionnaireDialog(), 用户选择填写问卷")
                    logger.d("showQuestionnaireDialog(), 用户选择填写问卷")
                    dialog.dismiss()
                }
            )
            .build()
            .showNow(supportFragmentManager, "target_stage_hint_dialog")

    }
}

/*
 * Detail page that reads a goal id and name from the intent and shows the name as the title. It
 * binds a swipe-to-dismiss gesture and fills a RecyclerView with the stage list the view model
 * fetches for that goal. On failure a toast appears only when the message has text.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.viewModels
import com.brarimex.lifescript.databinding.ActivityTargetDetailMoreBinding
import com.brarimex.lifescript.ui.adapter.TargetStageDataAdapter
import com.brarimex.lifescript.viewmodel.TargetDetailViewModel
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 目标详情“查看更多”页
 *
 * 接收目标 ID / 目标名称作为入参，从 ViewModel 请求阶段列表并渲染。
 */
@AndroidEntryPoint
class TargetDetailMoreActivity : Hilt_TargetDetailMoreActivity<ActivityTargetDetailMoreBinding>() {

    @Inject
    lateinit var logger: Logger

    private val viewModel: TargetDetailViewModel by viewModels()
    /**
     * Lazy, so the adapter is built on first use in onCreated, after the activity context exists.
     */
    private val stageAdapter by lazy { TargetStageDataAdapter(this) }

    /** 目标 ID（必传） */
    private var userGoalId = -1

    /** 目标名称（用于标题展示） */
    private lateinit var targetName: String

    override fun getViewBinding(): ActivityTargetDetailMoreBinding =
        ActivityTargetDetailMoreBinding.inflate(layoutInflater)

    /**
     * On success the adapter's list is replaced whole and notifyDataSetChanged redraws every row;
     * onStart only logs.
     */
    override fun onCreated() {
        // A missing extra leaves -1, which is passed to the fetch unchanged.
        userGoalId = intent.getIntExtra("params_user_goal_id", -1)
        // The !! throws NullPointerException when params_target_name is absent, so callers must
        // always supply it.
        targetName = intent.getStringExtra("params_target_name")!!
        logger.v("onCreated(), userGoalId=$userGoalId, targetName=$targetName")

        // 更新标题
        binding.tvTitle.text = targetName

        // 配置 RecyclerView
        binding.rcvStageData.adapter = stageAdapter

        // 绑定下滑关闭手势
        setupSwipeDismiss(binding.swipeDismissLayout, binding.contentLayout, binding.viewDim, binding.ivFinish)

        // 拉取阶段列表
        viewModel.fetchUserTargetStage(
            userGoalId = userGoalId,
            onStart = { logger.v("fetchUserTargetStage(), start") },
            onSuccess = { stages ->
                logger.v("fetchUserTargetStage(), success, size=${stages.stageDataList.size}")
                stageAdapter.items = stages.stageDataList
                stageAdapter.notifyDataSetChanged()
            },
            onFail = { msg ->
                if (!msg.isNullOrBlank()) showToast(msg)
            }
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/*
 * Shows the user's past feedback submissions in a swipe-dismissable sheet. On creation it attaches
 * the adapter, then asks FeedbackViewModel.getFeedbacks for the records. The onSuccess callback
 * switches between an empty-state label and the list, while onFail logs and shows a generic error
 * toast. The records are loaded once per creation of the screen.
 */
package com.brarimex.lifescript.ui.activity

import android.view.View
import androidx.activity.viewModels
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityFeedbackHistoryBinding
import com.brarimex.lifescript.ui.adapter.FeedbackHistoryAdapter
import com.brarimex.lifescript.viewmodel.FeedbackViewModel
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 意见反馈历史页面
 *
 * 展示用户历史提交的意见反馈记录，支持滑动关闭。
 */
@AndroidEntryPoint
class FeedbackHistoryActivity : Hilt_FeedbackHistoryActivity<ActivityFeedbackHistoryBinding>() {
    companion object {
        const val NONE = 0
    }

    @Inject
    lateinit var logger: Logger

    private val viewModel by viewModels<FeedbackViewModel>()

    // 延迟初始化历史反馈列表适配器
    private val adapter by lazy { FeedbackHistoryAdapter() }

    /**
     * 负责onCreate()生命周期中的初始化逻辑
     */
    override fun onCreated() {
        // 绑定滑动关闭（滑动容器、内容View、背景遮罩、关闭按钮）
        setupSwipeDismiss(
            binding.swipeDismissLayout,
            binding.contentLayout,
            binding.viewDim,
            binding.ivClose
        )

        // The adapter is attached before the fetch starts, so it is already in place when
        // onSuccess fills it.
        binding.rcvFeedbackHistory.adapter = adapter

        binding.ivClose.setOnClickListener { finish() }

        viewModel.getFeedbacks(
            onStart = {
                logger.d("Get Feedback history list start.")
            }, onSuccess = { feedbackList ->
                logger.d("Get Feedback history list successfully, feedbackList=${feedbackList}")

                if (feedbackList.isEmpty()) {
                    // After each successful load, exactly one of tvEmpty and the list is visible.
                    binding.tvEmpty.visibility = View.VISIBLE
                    binding.rcvFeedbackHistory.visibility = View.GONE
                } else {
                    binding.tvEmpty.visibility = View.GONE
                    binding.rcvFeedbackHistory.visibility = View.VISIBLE

                    // toMutableList gives the adapter its own copy of the returned records.
                    // notifyDataSetChanged then redraws every row, because no per-item change is
                    // computed.
                    adapter.items = feedbackList.toMutableList()
                    adapter.notifyDataSetChanged()
                }
            }, onFail = {
                logger.e("Fetch feedback list failed.")
                showToast(getString(R.string.error))
            })
    }

    override fun getViewBinding(): ActivityFeedbackHistoryBinding =
        ActivityFeedbackHistoryBinding.inflate(layoutInflater)
}

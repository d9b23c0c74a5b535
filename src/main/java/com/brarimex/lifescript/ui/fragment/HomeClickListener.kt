/*
 * Serves many home-screen controls with one OnClickListener, choosing its behaviour by the action
 * code given when it is built. Most branches log a Chinese action label through UserActionLogger.
 * They then open a dialog or activity, or ask mainViewModel to load data, passing
 * HomeFragmentAction, HomeFragmentCallback and HomeFragmentCallbacks wrappers whose numeric codes
 * decide what happens with the result. Everything it reads or changes lives on the fragment. The
 * requireContext and requireActivity calls throw if the fragment is not attached when the click
 * arrives.
 */
package com.brarimex.lifescript.ui.fragment

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.toGoalStageRespList
import com.brarimex.lifescript.ui.activity.CommonWebViewActivity
import com.brarimex.lifescript.ui.activity.GrowthLensActivity
import com.brarimex.lifescript.ui.dialog.AddTaskDialog
import com.brarimex.lifescript.ui.dialog.GoalTipsDialog
import com.brarimex.lifescript.ui.dialog.VipCountdownDialog

import access.AccessChecker
import common.ToastUtils

/**
 * Codes 0 to 10 have their own branches; any other value runs the close-recommendation branch.
 */
class HomeClickListener(
    private val fragment: HomeFragment, // 持有 HomeFragment 的引用
    private val action: Int
) : View.OnClickListener {
    /**
     * The clicked view is ignored; only the stored action decides the work.
     */
    override fun onClick(view: View?) {
        when (this.action) {
            0 -> {
                UserActionLogger.log("点击选择目标")
                val homeFragment = this.fragment
                // Each wrapper gets its own code; codes 9, 14 and 6 here differ from those used by
                // actions 4 and 5, so each entry point gets separate result handling.
                homeFragment.mainViewModel.loadProtocols(
                    HomeFragmentAction(homeFragment, 9),
                    HomeFragmentCallback(homeFragment, 14),
                    HomeFragmentCallbacks(homeFragment, 6)
                )
            }
            1 -> {
                UserActionLogger.log("点击添加任务")
                val homeFragment = this.fragment
                AddTaskDialog(
                    homeFragment.requireActivity(),
                    homeFragment.lastGoalId,
                    homeFragment.mainViewModel,
                    HomeFragmentCallbacks(homeFragment, 8)
                ).show()
            }
            2 -> {
                UserActionLogger.log("点击全部套餐")
                // Actions 2 and 7 do the same work and differ only in the logged label.
                this.fragment.openAllPayPlan()
            }
            3 -> {
                UserActionLogger.log("点击成长镜头")
                val homeFragment = this.fragment
                // When AccessChecker refuses, the click does nothing further and no message is
                // shown.
                if (AccessChecker.isAllowed()) {
                    homeFragment.activityLauncher.launch(Intent(homeFragment.requireContext(), GrowthLensActivity::class.java))
                }
            }
            4 -> {
                UserActionLogger.log("点击人生轨迹")
                val homeFragment = this.fragment
                // Actions 4 and 5 call the same loader and differ only in their wrapper codes.
                homeFragment.mainViewModel.loadCoachAndArchives(
                    HomeFragmentAction(homeFragment, 8),
                    HomeFragmentCallback(homeFragment, 13),
                    HomeFragmentCallbacks(homeFragment, 5)
                )
            }
            5 -> {
                UserActionLogger.log("点击五维评分")
                val homeFragment = this.fragment
                homeFragment.mainViewModel.loadCoachAndArchives(
                    HomeFragmentAction(homeFragment, 7),
                    HomeFragmentCallback(homeFragment, 12),
                    HomeFragmentCallbacks(homeFragment, 4)
                )
            }
            6 -> {
                UserActionLogger.log("点击目标名称")
                val homeFragment = this.fragment
                val userTargetDetail = homeFragment.currentTargetDetail
                if (userTargetDetail == null) {
                    ToastUtils.showToast2("请先选择目标", false)
                } else {
                    // A null stageIndex gives an empty list, and a size of 0 forces isFinallyStage
                    // to false.
                    val goalStageRespList = userTargetDetail.stageIndex?.toGoalStageRespList(userTargetDetail.id.toLong()) ?: emptyList()
                    val size = goalStageRespList.size
                    val stageInfoArray = userTargetDetail.stageInfo.split("_")
                    // For example, "stage_3" yields 3; a missing or non-numeric second part falls
                    // back to 1.
                    val currentStageNum = if (stageInfoArray.size >= 2) stageInfoArray[1].toIntOrNull() ?: 1 else 1
                    // For example, with 3 stages, stage number 3 and progress 60.0 the result is
                    // true; at progress 40.0 it is false.
                    val isFinallyStage = size > 0 && currentStageNum == size && userTargetDetail.stageProgress >= 50.0
                    // GoalTipsDialog 的实例化，只存在于 case 6 中
                    val dialog = GoalTipsDialog(
                        homeFragment.requireContext(),
                        userTargetDetail.goalName,
                        homeFragment.lastGoalId,
                        1,
                        isFinallyStage,
                        HomeFragmentClickHandler(homeFragment, userTargetDetail, 0),
                        HomeFragmentClickHandler(homeFragment, userTargetDetail, 1),
                        HomeFragmentClickHandler(homeFragment, userTargetDetail, 2)
                    )
                    dialog.show()
                }
            }
            7 -> {
                UserActionLogger.log("点击优惠摘要")
                this.fragment.openAllPayPlan()
            }
            8 -> {
                UserActionLogger.log("点击倒计时")
                val homeFragment = this.fragment
                // VipCountdownDialog receives null as its third argument.
                VipCountdownDialog(homeFragment.requireActivity(), homeFragment.payPlanViewModel, null).show()
            }
            9 -> {
                UserActionLogger.log("点击推荐")
                val homeFragment = this.fragment
                val intent = Intent(homeFragment.requireContext(), CommonWebViewActivity::class.java)
                intent.putExtra("params_title", "推荐活动详情")
                // The page address is fixed here rather than passed in from the fragment.
                intent.putExtra("params_web_url", "https://www.app.example/help/share-get-member.html")
                homeFragment.startActivity(intent)
            }
            10 -> {
                val homeFragment = this.fragment
                val guideView = homeFragment.guideView
                if (guideView != null) {
                    // The root is found before the fade starts; after the 200 ms fade, the end
                    // action removes the guide view and clears the fragment's reference.
                    val rootView = homeFragment.activity?.window?.decorView as? ViewGroup
                    guideView.animate().alpha(0f).setDuration(200L).withEndAction {
                        rootView?.removeView(guideView)
                        homeFragment.guideView = null
                    }.start()
                }
                // This is saved whether or not a guide view was present.
                UserCache.saveGuideHomeSubtask(true)
            }
            else -> {
                UserActionLogger.log("关闭推荐")
                val homeFragment = this.fragment
                homeFragment.binding.flRecommendContainer.visibility = View.GONE
                // The close time is stored in milliseconds since the epoch under
                // "recommend_close_time" in the "recommend_prefs" file.
                val closeTime = System.currentTimeMillis()
                homeFragment.requireActivity().getSharedPreferences("recommend_prefs", Context.MODE_PRIVATE)
                    .edit().putLong("recommend_close_time", closeTime).apply()
                Log.d("HomeFragment", "saveRecommendCloseTime(), 已保存关闭时间: $closeTime")
            }
        }
    }
}

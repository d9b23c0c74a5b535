package com.brarimex.lifescript.ui.fragment

import com.brarimex.data.network.response.model.UserTargetDetail

/**
 * Success of the goal-detail request made when the progress bar is tapped: it loads the goal's
 * stages, and GoalStageListCallback of the same type shows them (type 0 opens the stage list).
 * Failures go to HomeFragmentCallbacks 7 ("获取阶段信息失败").
 */
class TargetProgressCallback(
    private val fragment: HomeFragment,
    private val target: UserTargetDetail,
    private val type: Int
) : (UserTargetDetail) -> Unit {
    override fun invoke(detail: UserTargetDetail) {
        fragment.mainViewModel.loadGoalTasks(
            detail.id,
            {},
            GoalStageListCallback(fragment, detail, type),
            HomeFragmentCallbacks(fragment, 7)
        )
    }
}

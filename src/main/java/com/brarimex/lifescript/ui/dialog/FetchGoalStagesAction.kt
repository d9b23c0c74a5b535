package com.brarimex.lifescript.ui.dialog

import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.GoalStageResp
import kotlinx.coroutines.CoroutineScope

/**
 * 获取目标阶段数据的 Action
 *
 * 通过用户目标ID从服务器获取对应的阶段列表
 *
 * @param targetApi 目标相关的API接口
 * @param currentUserGoalId 当前用户目标ID
 */
class FetchGoalStagesAction(
    private val targetApi: TargetApi,
    private val currentUserGoalId: Long
) {
    /**
     * 执行获取阶段列表的操作
     *
     * @param scope 协程作用域
     * @return 阶段列表响应结果
     */
    suspend operator fun invoke(scope: CoroutineScope): CommonResponse<List<GoalStageResp>> {
        // The response is returned as is. Success is not checked here and the data is not
        // unwrapped.
        return targetApi.getGoalStageByUserGoalId(currentUserGoalId)
    }
}

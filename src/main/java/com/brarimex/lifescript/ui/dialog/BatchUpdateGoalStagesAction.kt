package com.brarimex.lifescript.ui.dialog

import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.request.GoalStageBatchUpdateRequest
import com.brarimex.data.network.response.CommonResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 批量更新目标阶段的 Action
 *
 * 将多个阶段的变更批量提交到服务器
 *
 * @param targetApi 目标相关的API接口
 * @param requestList 阶段更新请求列表
 */
class BatchUpdateGoalStagesAction(
    private val targetApi: TargetApi,
    private val requestList: List<GoalStageBatchUpdateRequest>
) {
    /**
     * 执行批量更新操作
     *
     * @param scope 协程作用域
     * @return 公共响应结果
     */
    suspend operator fun invoke(scope: CoroutineScope): CommonResponse<Boolean> {
        // Sends the whole list in one call and returns the server response unchanged, including
        // when the list is empty.
        return targetApi.batchUpdateGoalStages(requestList)
    }
}

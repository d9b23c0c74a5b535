/*
 * Adds a task to a goal, then reads the goal detail twice: right away to refresh the task list
 * through onComplete, and after two seconds to pass the full detail to onSuccess. Every failure,
 * thrown or coded, goes to onFail.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.TaskRequest
import com.brarimex.data.network.request.UserTargetDetailRequest
import com.brarimex.data.network.response.model.UserGoalTaskResp
import com.brarimex.data.network.response.model.UserTargetDetail
import kotlinx.coroutines.delay

suspend inline fun MainViewModel.addTaskAndReloadGoal(
    crossinline onStart: () -> Unit,
    userGoalId: Int,
    stageProgress: Int,
    taskName: String,
    crossinline onComplete: (List<UserGoalTaskResp>) -> Unit,
    crossinline onSuccess: (UserTargetDetail) -> Unit,
    crossinline onFail: (Int, String) -> Unit
) {
    try {
        onStart()

        // 1. 添加任务
        val addResponse = taskApi.add(
            TaskRequest(
                stageProgress = stageProgress,
                taskName = taskName,
                userGoalId = userGoalId.toString()
            )
        )
        // A non-zero code stops here, so no detail request runs and onComplete is never called.
        if (addResponse.code != 0) {
            onFail(addResponse.code, addResponse.msg ?: "")
            return
        }

        // 2. 立即获取一次目标详情，并更新任务列表
        val detailResponse1 = targetApi.detail(
            UserTargetDetailRequest(
                userGoalId = userGoalId.toString()
            )
        )
        // This code is not checked; missing data or tasks give an empty list.
        onComplete(detailResponse1.data?.userGoalTaskResp.orEmpty())

        // 3. 延迟 2 秒后再获取一次目标详情
        delay(2000)

        // 4. 再次获取目标详情
        val detailResponse2 = targetApi.detail(
            UserTargetDetailRequest(
                userGoalId = userGoalId.toString()
            )
        )
        if (detailResponse2.code == 0) {
            // Code 0 is assumed to carry data; null data throws into the catch as -1.
            onSuccess(detailResponse2.data!!)
        } else {
            onFail(detailResponse2.code, detailResponse2.msg ?: "")
        }

    } catch (e: Exception) {
        // Exceptions from the calls or the callbacks become code -1, with a fallback message when
        // the exception has none.
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}

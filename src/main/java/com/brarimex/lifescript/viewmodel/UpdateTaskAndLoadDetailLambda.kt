/*
 * Saves a task's updated progress, then reloads the goal detail and hands its task list and the
 * detail to callbacks. A non-zero update code or false data ends the flow early through onFail.
 * Both branches wait two seconds before a final detail fetch, and the non-skip branch first pushes
 * the task list from an immediate fetch. Exceptions, including null payloads hit by !!, become
 * code -1.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.TaskRequest
import com.brarimex.data.network.request.UserTargetDetailRequest
import com.brarimex.data.network.response.model.UserGoalTaskResp
import com.brarimex.data.network.response.model.UserTargetDetail
import kotlinx.coroutines.delay

internal suspend fun UpdateTaskAndLoadDetailLambda(
    onStart: () -> Unit,
    model: MainViewModel,
    task: UserGoalTaskResp,
    skipDetailFetch: Boolean,
    userGoalId: Int,
    onComplete: ((List<UserGoalTaskResp>) -> Unit),
    onSuccess: (UserTargetDetail) -> Unit,
    onFail: (Int, String?) -> Unit,
) {
    try {
        onStart()
        val updateResp = model.taskApi.update(
            TaskRequest(
                task.id,
                task.profferDegree,
                task.stageProgress.toInt(),
                task.taskName,
                task.userGoalId.toString()
            )
        )

        if (updateResp.code != 0 || !updateResp.data!!) {
            onFail(updateResp.code, updateResp.msg)
            return
        }

        // When true, only one detail fetch runs, after the delay, and both onComplete and
        // onSuccess take their data from it.
        if (skipDetailFetch) {
            delay(2000)
            val latestDetail = model.targetApi.detail(
                UserTargetDetailRequest(
                    userGoalId = userGoalId.toString()
                )
            )
            if (latestDetail.code == 0) {
                val data =
                    latestDetail.data
                onComplete(data?.userGoalTaskResp ?: emptyList())
                onSuccess(latestDetail.data!!)
            } else {
                onFail(latestDetail.code, latestDetail.msg)
            }
        } else {
            val detailResp = model.targetApi.detail(
                UserTargetDetailRequest(
                    userGoalId = userGoalId.toString()
                )
            )

            val detailData =
                detailResp.data
            // This task list is delivered whatever this response's code is, so a failed fetch
            // yields an empty list here.
            onComplete(detailData?.userGoalTaskResp ?: emptyList())
            delay(2000)
            val latestDetail = model.targetApi.detail(
                UserTargetDetailRequest(
                    userGoalId = userGoalId.toString()
                )
            )

            if (latestDetail.code == 0) {
                onSuccess(latestDetail.data!!)
            } else {
                onFail(latestDetail.code, latestDetail.msg)
            }
        }
    } catch (e: Exception) {
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}

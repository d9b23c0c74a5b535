package com.brarimex.lifescript.ui.fragment

import com.brarimex.data.network.repository.ActionRepository
import com.brarimex.data.network.response.ActionItemResponse
import com.brarimex.data.network.response.ActionStatusResponse
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.UserAction

/**
 * The repository calls in the form ActionFragment makes them: each returns the data or throws, so
 * the fragment's try/catch shows the failure.
 */

/** The week's status entries, read as response.status. */
class ActionStatusList(val status: List<ActionStatusResponse>)

/** An action's sort index is its actionPriority (core actions from 10000, flexible from 0). */
val ActionItemResponse.sortIndex: Int get() = actionPriority.toInt()

private fun <T> ApiResponse<T>.dataOrThrow(): T = when (this) {
    is ApiResponse.Success -> data
    is ApiResponse.Error -> throw IllegalStateException(message ?: "请求失败")
    is ApiResponse.Loading -> throw IllegalStateException("请求未完成")
}

/** query-status-list for the week starting on mondayDate. */
suspend fun ActionRepository.queryActionStatus(mondayDate: String): ActionStatusList =
    ActionStatusList(queryStatusList(mondayDate).dataOrThrow())

/** One day's actions: type 0 the core list, 1 the flexible list. */
suspend fun ActionRepository.queryActionRecordList(date: String, type: Int): List<UserAction> {
    val day = queryUserAction(date).dataOrThrow()
    return (if (type == 0) day.coreUserAction else day.elasticUserAction) ?: emptyList()
}

/** query-action-list for core (priority 1) or flexible (priority 0) actions. */
suspend fun ActionRepository.queryActionList(isCore: Boolean): List<ActionItemResponse> =
    queryActionList(if (isCore) 1 else 0).dataOrThrow()

/** update-action with the new status; first is whether it succeeded, second the server message. */
suspend fun ActionRepository.updateActionStatus(
    actionId: Long,
    remark: String,
    actionStatus: Int,
    reportDate: String
): Pair<Boolean, String?> = when (val r = updateAction(actionId.toString(), actionStatus.toString())) {
    is ApiResponse.Success -> true to null
    is ApiResponse.Error -> false to r.message
    is ApiResponse.Loading -> false to null
}

suspend fun ActionRepository.deleteAction(actionId: Long): Any = deleteAction(actionId.toString()).dataOrThrow()

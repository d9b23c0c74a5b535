/*
 * Declares the suspend calls for a user's daily action records, the action library and status
 * entries. Each call wraps its result in ApiResponse, so callers run it from a coroutine and
 * unpack the envelope. Lookups scoped to a day take that day as a String actionTime, while edits
 * to the library key on a String actionId.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.CreateUserActionRequest
import com.brarimex.data.network.response.ActionItemResponse
import com.brarimex.data.network.response.ActionStatusResponse
import com.brarimex.data.network.response.ActionTipsResponse
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.UserActionResponse

/**
 * createAction yields an Int payload. queryActionList filters by an Int actionPriority, the same
 * type addAction takes. updateAction, deleteAction, editAction, addAction and addStatus type their
 * payload as Any, so callers get no typed value back from them.
 */
interface ActionRepository {

    //查询用户当天状态记录
    suspend fun queryUserAction(actionTime: String): ApiResponse<UserActionResponse>

    //创建用户记录
    suspend fun createAction(request: CreateUserActionRequest): ApiResponse<Int>

    //查询指定天数的状态统计
    suspend fun queryStatusList(actionTime: String): ApiResponse<List<ActionStatusResponse>>

    // 查询动作库列表
    suspend fun queryActionList(actionPriority: Int): ApiResponse<List<ActionItemResponse>>

    // 更新用户动作状态
    suspend fun updateAction(actionId: String, actionStatus: String): ApiResponse<Any>

    // 删除动作
    suspend fun deleteAction(actionId: String): ApiResponse<Any>

    // 编辑动作
    suspend fun editAction(
        actionId: String,
        actionName: String,
        actionCostTime: Int
    ): ApiResponse<Any>

    // 添加动作
    suspend fun addAction(actionId: String, actionPriority: Int): ApiResponse<Any>

    // 获取动作灵感
    suspend fun getActionTips(
        emotion: String,
        health: String,
        feel: String
    ): ApiResponse<ActionTipsResponse>

    //添加状态
    suspend fun addStatus(
        emotion: String,
        health: String,
        feel: String
    ): ApiResponse<Any>
}

/*
 * Turns each ActionApi call into an ApiResponse so callers get either Success or Error and no
 * exceptions. Every method follows the same path: it builds the request, awaits the suspend api
 * call, and maps the reply by its code. Add, delete, edit and update send a map of string values,
 * while the other methods send typed request objects. Code 0 means success and any other code
 * gives Error with the server's msg. On success a null data is replaced by a default, except in
 * getActionTips, and any thrown Exception becomes Error; the class holds no state beyond the
 * injected api.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.ActionApi
import com.brarimex.data.network.repository.ActionRepository
import com.brarimex.data.network.request.ActionStatusRequest
import com.brarimex.data.network.request.ActionTipsRequest
import com.brarimex.data.network.request.AddStatusRequest
import com.brarimex.data.network.request.CreateUserActionRequest
import com.brarimex.data.network.request.QueryActionListRequest
import com.brarimex.data.network.request.QueryUserActionRequest
import com.brarimex.data.network.response.ActionItemResponse
import com.brarimex.data.network.response.ActionStatusResponse
import com.brarimex.data.network.response.ActionTipsResponse
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.UserActionResponse

/**
 * 行动仓库实现
 */
class ActionRepositoryImpl(
    private val api: ActionApi
) : ActionRepository {

    /**
     * Every map value must be a string, so actionPriority is converted first; for example, 2 is
     * sent as "2".
     */
    override suspend fun addAction(actionId: String, actionPriority: Int): ApiResponse<Any> {
        return try {
            val response = api.addAction(
                mapOf(
                    "actionId" to actionId,
                    "actionPriority" to actionPriority.toString()
                )
            )
            if (response.code == 0) {
                // A successful reply without data still yields Success, carrying a fresh Any(), so
                // callers cannot tell an empty body from a missing one.
                ApiResponse.Success(response.data ?: Any())
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            // Network and parsing failures end here instead of propagating; an exception with a
            // null message falls back to the fixed English text.
            ApiResponse.Error(e.message ?: "An unknown error occurred")
        }
    }

    /**
     * Sends the same three fields as getActionTips, but through its own request type and endpoint.
     */
    override suspend fun addStatus(
        emotion: String,
        health: String,
        feel: String
    ): ApiResponse<Any> {
        return try {
            val response = api.addStatus(
                AddStatusRequest(
                    emotion = emotion,
                    health = health,
                    feel = feel
                )
            )
            if (response.code == 0) {
                ApiResponse.Success(response.data ?: Any())
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "An unknown error occurred")
        }
    }

    override suspend fun createAction(request: CreateUserActionRequest): ApiResponse<Int> {
        return try {
            val response = api.createAction(request)
            if (response.code == 0) {
                // A missing data on code 0 becomes 0, so a caller cannot tell a returned 0 from an
                // absent value.
                ApiResponse.Success(response.data ?: 0)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "An unknown error occurred")
        }
    }

    override suspend fun deleteAction(actionId: String): ApiResponse<Any> {
        return try {
            val response = api.deleteAction(
                mapOf("actionId" to actionId)
            )
            if (response.code == 0) {
                ApiResponse.Success(response.data ?: Any())
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "An unknown error occurred")
        }
    }

    /**
     * Shares the api.updateAction endpoint with updateAction; only the keys differ, here name and
     * cost time instead of status.
     */
    override suspend fun editAction(
        actionId: String,
        actionName: String,
        actionCostTime: Int
    ): ApiResponse<Any> {
        return try {
            // actionCostTime is stringified like the other numeric map values; for example, 30 is
            // sent as "30".
            val response = api.updateAction(
                mapOf(
                    "actionId" to actionId,
                    "actionName" to actionName,
                    "actionCostTime" to actionCostTime.toString()
                )
            )
            if (response.code == 0) {
                ApiResponse.Success(response.data ?: Any())
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "An unknown error occurred")
        }
    }

    override suspend fun getActionTips(
        emotion: String,
        health: String,
        feel: String
    ): ApiResponse<ActionTipsResponse> {
        return try {
            val response = api.getActionTips(
                ActionTipsRequest(
                    emotion = emotion,
                    health = health,
                    feel = feel
                )
            )
            // This is the only method that demands non-null data, so a code-0 reply with null data
            // is reported as Error carrying response.msg.
            if (response.code == 0 && response.data != null) {
                // The cast yields the non-null type that Success needs; data of another type would
                // throw ClassCastException, which the catch below turns into Error.
                ApiResponse.Success(response.data as ActionTipsResponse)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "An unknown error occurred")
        }
    }

    override suspend fun queryActionList(actionPriority: Int): ApiResponse<List<ActionItemResponse>> {
        return try {
            val response = api.queryActionList(QueryActionListRequest(actionPriority))
            if (response.code == 0) {
                // A null list becomes empty, so Success here never carries null and callers can
                // iterate without checks.
                val data = response.data ?: emptyList()
                ApiResponse.Success(data)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "An unknown error occurred")
        }
    }

    override suspend fun queryStatusList(actionTime: String): ApiResponse<List<ActionStatusResponse>> {
        return try {
            val response =
                api.queryStatusList(ActionStatusRequest(actionTime = actionTime))
            if (response.code == 0) {
                // The same null-to-empty rule applies as in queryActionList.
                val data = response.data ?: emptyList()
                ApiResponse.Success(data)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "An unknown error occurred")
        }
    }

    override suspend fun queryUserAction(actionTime: String): ApiResponse<UserActionResponse> {
        return try {
            val response =
                api.queryUserAction(QueryUserActionRequest(actionTime = actionTime))
            if (response.code == 0) {
                // With no data, both fields of the placeholder are null, so callers must still
                // handle null fields inside a Success.
                ApiResponse.Success(response.data ?: UserActionResponse(null, null))
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "An unknown error occurred")
        }
    }

    /**
     * Sends only the id and a status string through the endpoint that editAction also uses.
     */
    override suspend fun updateAction(actionId: String, actionStatus: String): ApiResponse<Any> {
        return try {
            val response = api.updateAction(
                mapOf(
                    "actionId" to actionId,
                    "actionStatus" to actionStatus
                )
            )
            if (response.code == 0) {
                ApiResponse.Success(response.data ?: Any())
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "An unknown error occurred")
        }
    }
}

package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarimex.data.network.api.AreaApi
import com.brarimex.data.network.api.CoachApi
import com.brarimex.data.network.api.QuestionnaireApi
import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.repository.TargetRepository
import com.brarimex.data.network.request.UserTargetAssessRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.logger.interfaces.Logger
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class UserInfoViewModel(
    private val logger: Logger,
    private val areaApi: AreaApi,
    private val coachApi: CoachApi,
    private val questionnaireApi: QuestionnaireApi,
    private val targetApi: TargetApi,
    private val targetRepository: TargetRepository
) : ViewModel() {
    /**
     * Replaced only after a successful list call; empty until then.
     */
    var goals: List<Any?> = listOf<Any?>()
    val defaultGoalId: Int? = 0

    /**
     * Callbacks run inside viewModelScope on the main thread. onStart always fires before the
     * request.
     */
    fun loadData(onStart: () -> Unit, onSuccess: (String) -> Unit, onFail: (Int, String) -> Unit) {
        viewModelScope.launch {
            onStart.let { it() }
            try {
                val response = targetApi.list()
                // Only code 0 counts as success; any other code goes to onFail with the server
                // msg.
                if(response.code == 0) {
                    // 成功
                    goals = response.data?.goals!!
                    // onSuccess receives the whole data object encoded as JSON, not just goals.
                    onSuccess(Json.encodeToString(response.data))
                } else {
                    // 失败
                    onFail(ApiResponse.Error(response.msg).code, ApiResponse.Error(response.msg).message)
                }
            } catch (e: Exception) {
                // 失败
                onFail(ApiResponse.Error(e.message ?: "请求失败，请稍后重试").code, ApiResponse.Error(e.message ?: "请求失败，请稍后重试").message)
            }
        }
    }

    /**
     * onSuccess receives goalName rather than anything from the response.
     */
    fun submitAssessment(goalId: Int, goalName: String, mode: Int, onStart: () -> Unit, onSuccess: (String) -> Unit, onFail: (Int, String) -> Unit) {
        viewModelScope.launch {
            onStart.let { it() }
            try {
                val response = targetApi.saveStage(goalId, mode)
                if (response.code == 0) {
                    // 成功
                    onSuccess(goalName)
                } else {
                    // 失败
                    onFail(ApiResponse.Error(response.msg).code, ApiResponse.Error(response.msg).message)
                }
            } catch (e: Exception) {
                // 失败
                onFail(ApiResponse.Error(e.message?: "请求失败，请稍后重试").code, ApiResponse.Error(e.message ?: "请求失败，请稍后重试").message)
            }
        }
    }

    /**
     * Nonzero codes, null data and exceptions all become ApiResponse.Error, so callers branch only
     * on the result type.
     */
    private suspend fun assessTarget(goal: String, remark: String?): ApiResponse<TargetAssessData> {
        try {
            val response = targetApi.query(UserTargetAssessRequest(goal = goal, remark = remark))
            if (response.code == 0) {
                return ApiResponse.Success(response.data!!)
            } else {
                return ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            return ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Steps: assess the goal text, then update when id is positive or create otherwise, then save
     * stage with mode 0. A null or non-positive id means create.
     */
    fun submitGoal(id: Int?, goalName: String, onStart: () -> Unit, onSuccess: (String) -> Unit, onFail: (Int, String) -> Unit, remark: String?) {
        viewModelScope.launch {
            onStart.let { it() }
            when(val response = assessTarget(goal = goalName, remark = remark)) {
                is ApiResponse.Success ->
                    if (id != null && id > 0) {
                        try {
                            val response2 = targetRepository.updateGoal(context = this, targetId = id, goalName = goalName, userContent = remark, content = response.data!!.content, stage = 0)
                            when (response2) {
                                is ApiResponse.Success ->
                                    submitAssessment(id, goalName, 0, onStart, onSuccess, onFail)
                                is ApiResponse.Error -> {
                                    onFail(ApiResponse.Error(response2.message).code, ApiResponse.Error(response2.message).message)
                                }
                            }
                        } catch (e: Exception) {
                            // 失败
                            onFail(ApiResponse.Error(e.message?: "请求失败，请稍后重试").code, ApiResponse.Error(e.message ?: "请求失败，请稍后重试").message)
                        }
                    } else {
                        try {
                            val response2 = targetRepository.createGoal(context = this, goalName = goalName, userContent = remark, content = response.data!!.content, stage = 0)
                            when (response2) {
                                is ApiResponse.Success ->
                                    submitAssessment(response2.data.id, goalName, 0, onStart, onSuccess, onFail)
                                is ApiResponse.Error -> {
                                    onFail(ApiResponse.Error(response2.message).code, ApiResponse.Error(response2.message).message)
                                }
                            }
                        } catch (e: Exception) {
                            // 失败
                            onFail(ApiResponse.Error(e.message?: "请求失败，请稍后重试").code, ApiResponse.Error(e.message ?: "请求失败，请稍后重试").message)
                        }
                    }
                is ApiResponse.Error -> {
                    onFail(ApiResponse.Error(response.message).code, ApiResponse.Error(response.message).message)
                }
            }
        }
    }
}

/*
 * Backs the goal-setting flow: loadData fetches the goal list and keeps it in goals,
 * submitAssessment locks a goal through the stage endpoint, assessTarget queries an assessment
 * result, and submitGoal starts a new assessment through the top-level assessGoal helper. loadData
 * and submitAssessment call onStart first. Response code 0 counts as success; any other code
 * passes on the server message or a fallback text, and exceptions map to code -1 with the
 * exception's message.
 */
package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarimex.data.network.api.AreaApi
import com.brarimex.data.network.api.CoachApi
import com.brarimex.data.network.api.QuestionnaireApi
import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.repository.TargetRepository
import com.brarimex.data.network.request.TargetStageRequest
import com.brarimex.data.network.request.UserTargetAssessRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.TargetList
import com.brarimex.data.network.response.model.TargetListItem
import com.brarimex.data.network.response.model.TargetStage
import com.brarimex.data.network.response.model.UserTargetAssess
import com.brarimex.logger.interfaces.Logger
import kotlinx.coroutines.launch

class UserInfoViewModel(
    internal val logger: Logger,
    internal val areaApi: AreaApi,
    internal val coachApi: CoachApi,
    internal val questionnaireApi: QuestionnaireApi,
    internal val targetApi: TargetApi,
    internal val targetRepository: TargetRepository
) : ViewModel() {
    /**
     * Latest goal list from loadData; empty until a load succeeds.
     */
    var goals: List<TargetListItem> = listOf<TargetListItem>()
    val defaultGoalId: Int? = 0

    fun loadData(onStart: () -> Unit, onSuccess: (TargetList) -> Unit, onFail: (Int, String) -> Any?) {
        viewModelScope.launch {
            onStart.let { it() }
            try {
                // Exceptions from the request and from the callbacks land in the same catch, so an
                // exception thrown inside onSuccess is also reported through onFail with code -1.
                val response = targetApi.list()
                if(response.code == 0) {
                    // 成功
                    goals = response.data!!
                    // onSuccess receives the whole goal list.
                    onSuccess(response.data)
                } else {
                    // 失败
                    onFail(response.code, response.msg ?: "操作失败")
                }
            } catch (e: Exception) {
                // 失败
                onFail(-1, e.message ?: "请求失败，请稍后重试")
            }
        }
    }

    /**
     * Locks the goal: goal/stage with the core-goal status as mode; onSuccess receives the goal's
     * stages.
     */
    fun submitAssessment(goalId: Int, goalName: String, mode: Int, onStart: () -> Any?, onSuccess: (TargetStage) -> Any?, onFail: (Int, String) -> Any?) {
        viewModelScope.launch {
            onStart.let { it() }
            try {
                // goalId, goalName and mode go into the request, and its fourth argument is null.
                val response = targetApi.stage(TargetStageRequest(goalId, goalName, mode, null))
                if (response.code == 0) {
                    // 成功
                    onSuccess(response.data)
                } else {
                    // 失败
                    onFail(response.code, response.msg ?: "操作失败")
                }
            } catch (e: Exception) {
                // 失败
                onFail(-1, e.message ?: "请求失败，请稍后重试")
            }
        }
    }

    /**
     * Suspends instead of launching, so the caller chooses the scope. Code 0 becomes Success with
     * the data, and any other code becomes Error with the server message, which may be null. An
     * exception becomes Error with its message or the fallback text.
     */
    suspend fun assessTarget(assessTaskNo: String, userGoalId: String?): ApiResponse<UserTargetAssess> {
        try {
            val response = targetApi.query(UserTargetAssessRequest(assessTaskNo = assessTaskNo, userGoalId = userGoalId))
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
     * Starts the AI assessment of the goal (user-goal/assess); onSuccess receives the assessment
     * task number, which the target page polls. A null or non-positive id means a new goal;
     * remark is the user goal being edited (EditTargetActivity), null otherwise.
     */
    fun submitGoal(id: Int?, goalName: String, onStart: () -> Any?, onSuccess: (String) -> Any?, onFail: (Int, String) -> Any?, remark: String?) {
        viewModelScope.launch {
            // For example, an id of 0, -3 or null sends null, while 7 sends 7; onStart is handed
            // to assessGoal instead of being called here.
            assessGoal(onStart, if (id != null && id > 0) id else null, goalName, remark, onSuccess, onFail)
        }
    }
}

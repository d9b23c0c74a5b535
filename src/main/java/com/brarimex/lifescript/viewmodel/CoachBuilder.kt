/*
 * Sends a coach build request for the signed-in user and reports the result through callbacks. On
 * a zero response code it starts goal pre-generation and then calls onSuccess. Otherwise onFail
 * gets the server code, and any thrown exception, including one from onStart, becomes code -1.
 */
package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarimex.data.network.request.CoachBuildRequest
import com.brarimex.data.util.DataUtils
import kotlinx.coroutines.launch

internal class CoachBuilder(
    private val onStart: () -> Unit,
    private val model: UserInfoViewModel,
    private val onSuccess: (Unit) -> Unit,
    private val onFail: (Int, String) -> Unit
) {
    suspend fun run() {
        try {
            onStart()
            val oauth = DataUtils.localOauth()
            // Only goalId and userId come from state, and userId is null when no local OAuth is
            // stored.
            val request = CoachBuildRequest(
                personaName = "NovaPal",
                personaStyle = null,
                personaQuirk = null,
                personaLanguageHabit = null,
                userName = null,
                goalId = model.defaultGoalId,
                userMotto = null,
                longitude = "0.0",
                latitude = "0.0",
                cityAreaId = "0",
                userHabit = null,
                userId = oauth?.userId
            )
            val response = model.coachApi.build(request)
            if (response.code == 0) {
                // This is launched in the view model's scope, so onSuccess runs without waiting
                // for it, and its errors never reach this catch.
                model.viewModelScope.launch {
                    PreGenerateGoal(model).run()
                }
                onSuccess(Unit)
            } else {
                onFail(response.code, response.msg ?: "请求失败，请稍后重试")
            }
        } catch (e: Exception) {
            onFail(-1, e.message ?: "请求失败，请稍后重试")
        }
    }
}

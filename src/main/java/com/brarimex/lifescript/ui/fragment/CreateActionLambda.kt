/*
 * Sends a request to create one action, built from the given name, cost time and priority, through
 * the fragment's action repository. On success it reloads the selected day and then runs
 * onSuccess. On an error result or an exception it shows a toast. The loading dialog is dismissed
 * on every path except Loading, so a dialog the caller opened is closed once the request settles.
 */
package com.brarimex.lifescript.ui.fragment

import android.util.Log
import com.brarimex.data.network.request.CreateUserActionRequest
import com.brarimex.data.network.response.ActionItemResponse
import com.brarimex.data.network.response.ApiResponse
import util.ToastHelper

class CreateActionLambda(
    private val actionName: String,
    private val actionCostTime: Int,
    private val actionPriority: Int,
    private val lastActionData: ActionItemResponse?,
    private val fragment: ActionFragment,
    private val onSuccess: () -> Unit,
) {
    suspend operator fun invoke() {
        try {
            // The goal id and task id come from the last action. When lastActionData is null, both
            // are sent as null.
            val request = CreateUserActionRequest(
                actionName,
                actionCostTime,
                actionPriority,
                lastActionData?.userGoalId,
                lastActionData?.goalTaskId
            )
            Log.d("ActionFragment", "createActionWithTime(), request=$request")

            when (val result = fragment.actionRepository.createAction(request)) {
                is ApiResponse.Success -> {
                    fragment.loadingDialog.dismiss()
                    Log.d("ActionFragment", "createActionWithTime(), success, actionId=${result.data}")
                    // The date and calendar are saved into locals first, because selectedDate is
                    // blanked before loadDayData receives the saved values.
                    val date = fragment.selectedDate
                    val calendar = fragment.selectedCalendar
                    fragment.selectedDate = ""
                    fragment.loadDayData(date, calendar, true)
                    onSuccess()
                }
                is ApiResponse.Error -> {
                    fragment.loadingDialog.dismiss()
                    Log.e("ActionFragment", "createActionWithTime(), error: ${result.message}")
                    ToastHelper.showToast2("创建失败: ${result.message}", false)
                }
                is ApiResponse.Loading -> {
                    Log.d("ActionFragment", "createActionWithTime(), loading...")
                }
            }
        } catch (e: Exception) {
            fragment.loadingDialog.dismiss()
            Log.e("ActionFragment", "createActionWithTime(), exception: ${e.message}", e)
            ToastHelper.showToast2("创建失败: ${e.message}", false)
        }
    }
}

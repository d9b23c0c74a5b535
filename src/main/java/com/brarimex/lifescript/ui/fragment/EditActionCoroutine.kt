/*
 * Saves an edited action name and cost in minutes through actionRepository. On success it reloads
 * the selected day in ActionFragment; on error it shows the server message as a toast.
 */
package com.brarimex.lifescript.ui.fragment

import com.brarimex.data.network.response.ApiResponse
import kotlinx.coroutines.CoroutineScope
import util.ToastHelper

class EditActionCoroutine (
    private val thisRef: ActionFragment,
    private val actionId: String,
    private val actionName: String,
    private val costTimeMinutes: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val response = thisRef.actionRepository.editAction(actionId, actionName, costTimeMinutes)) {
            is ApiResponse.Success -> {
                thisRef.loadingDialog.dismiss()
                // The date and calendar are copied into locals before selectedDate is cleared, so
                // loadDayData still receives the previously selected day while the field is empty.
                val localDateString = thisRef.selectedDate
                val localCalendar = thisRef.selectedCalendar
                thisRef.selectedDate = ""
                thisRef.loadDayData(localDateString, localCalendar, true)
            }
            is ApiResponse.Error -> {
                thisRef.loadingDialog.dismiss()
                ToastHelper.showToast2(response.message, false)
            }
            is ApiResponse.Loading -> {}
        }
    }
}

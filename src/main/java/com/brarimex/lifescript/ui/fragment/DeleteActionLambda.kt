/*
 * Deletes one action through the fragment's repository. On success it reloads the selected day the
 * same way action creation does: it saves the date and calendar, clears selectedDate, then passes
 * the saved values to loadDayData.
 */
package com.brarimex.lifescript.ui.fragment

import com.brarimex.data.network.response.ApiResponse
import util.ToastHelper

class DeleteActionLambda(
    private val fragment: ActionFragment,
    private val actionId: String,
) {
    suspend fun invoke() {
        when (val r = fragment.actionRepository.deleteAction(actionId)) {
            is ApiResponse.Success -> {
                fragment.loadingDialog.dismiss()
                val date = fragment.selectedDate
                val calendar = fragment.selectedCalendar
                fragment.selectedDate = ""
                fragment.loadDayData(date, calendar, true)
            }
            is ApiResponse.Error -> {
                fragment.loadingDialog.dismiss()
                ToastHelper.showToast2(r.message, false)
            }
            else -> {}
        }
    }
}

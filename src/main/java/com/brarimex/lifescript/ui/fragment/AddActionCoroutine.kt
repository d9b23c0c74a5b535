/*
 * Adds an action via actionRepository; success dismisses the loading dialog, runs onSuccess and
 * reloads the selected day, while an error dismisses it and toasts the message. Any other result
 * does nothing.
 */
package com.brarimex.lifescript.ui.fragment

import android.util.Log
import com.brarimex.data.network.response.ApiResponse
import toast.ToastHelper

/**
 * API 调用：添加行为
 */
suspend fun ActionFragment.addActionCoroutine(actionId: String, actionPriority: Int, onSuccess: () -> Unit) {
    val result = actionRepository.addAction(
        actionId,
        actionPriority
    )

    when (result) {
        is ApiResponse.Success -> {
            loadingDialog.dismiss()
            Log.d("ActionFragment", "addAction(), success, reloading data")
            onSuccess()
            val dateToLoad = selectedDate
            val calendarToLoad = selectedCalendar
            Log.d("ActionFragment", "addAction(), resetting currentSelectedDate and calling loadUserAction with date=$dateToLoad")
            // selectedDate is copied before being cleared, so loadDayData still gets the saved
            // date.
            selectedDate = ""
            loadDayData(dateToLoad, calendarToLoad, true)
        }
        is ApiResponse.Error -> {
            loadingDialog.dismiss()
            ToastHelper.showToast(result.message, false)
        }
        else -> {}
    }
}

/*
 * Completes a goal by calling targetApi on the IO dispatcher. On code 0 it sets
 * AppSessionClearer.callLiveData to true and refreshes home data. A nonzero code toasts the server
 * message, and any exception is logged and toasted.
 */
package com.brarimex.lifescript.ui.fragment

import android.os.Looper
import android.util.Log
import com.brarimex.data.network.request.UserTargetCompleteRequest
import session.AppSessionClearer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastHelper

/**
 * 完成目标（API 调用）
 */
suspend fun HomeFragment.completeGoalCoroutine(goalId: Int) {
    try {
        // withContext suspends until the response arrives, so the checks below run back on the
        // caller's dispatcher.
        val response = withContext(Dispatchers.IO) {
            mainViewModel.targetApi.complete(
                UserTargetCompleteRequest(userGoalId = goalId)
            )
        }
        if (response.code == 0) {
            val liveEvent = AppSessionClearer.callLiveData
            // 主线程直接赋值，其他线程投递
            if (Looper.myLooper() == Looper.getMainLooper()) {
                liveEvent.value = true
            } else {
                liveEvent.postValue(true)
            }
            refreshHomeData()
        } else {
            ToastHelper.showToast(response.msg, false)
        }
    } catch (e: Exception) {
        Log.e("HomeFragment", "completeGoal() error", e)
        ToastHelper.showToast("完成目标失败，请稍后重试", false)
    }
}

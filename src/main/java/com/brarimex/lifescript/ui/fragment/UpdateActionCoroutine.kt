/*
 * Updates an action's status through actionRepository. On success it refreshes that action in both
 * adapters, then starts the status-list refresh and a tips fetch in separate lifecycleScope
 * coroutines without waiting for them. Errors dismiss the dialog and toast the message.
 */
package com.brarimex.lifescript.ui.fragment

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.UserAction
import kotlinx.coroutines.launch
import toast.ToastHelper

/**
 * API 调用：更新行为状态
 */
suspend fun ActionFragment.updateActionCoroutine(action: UserAction) {
    val result = actionRepository.updateAction(
        action.id.toString(),
        "3"
    )

    when (result) {
        is ApiResponse.Success -> {
            loadingDialog.dismiss()
            coreActionAdapter.refreshAction(action.id)
            elasticActionAdapter.refreshAction(action.id)
            lifecycleScope.launch { refreshStatusList() }
            Log.d("ActionFragment", "fetchActionTips() 被调用")
            // The tips input is the selected emotion and body event types plus the trimmed free
            // text; binding must be non-null here or !! throws.
            val emotions = emotionGroupAdapter.getSelectedEventTypes()
            val healthNotes = bodyGroupAdapter.getSelectedEventTypes()
            val feeling = binding!!.etFreeWriting.text.toString().trim()
            Log.d("ActionFragment", "fetchActionTips: emotion=$emotions, health=$healthNotes, feel=$feeling")
            lifecycleScope.launch { FetchActionTipsCoroutine(this@updateActionCoroutine, emotions, healthNotes, feeling).invoke(this) }
        }
        is ApiResponse.Error -> {
            loadingDialog.dismiss()
            ToastHelper.showToast(result.message, false)
        }
        else -> {}
    }
}

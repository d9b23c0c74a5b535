/*
 * Sends the user's emotion, health and feel check-in through the fragment's action repository and,
 * on success, polls for today's action data and then fetches tips. invoke suspends until the poll
 * job finishes, so the tips step runs only after polling has ended. An error hides the loading
 * overlay and shows the server message in a toast that does not fade.
 */
package com.brarimex.lifescript.ui.fragment

import android.util.Log
import com.brarimex.data.network.response.ApiResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import toast.ToastHelper

class AddStatusAndPoll(private val fragment: ActionFragment, private val emotion: String, private val health: String, private val feel: String) {
    suspend operator fun invoke() {
        when (val result = fragment.actionRepository.addStatus(emotion, health, feel)) {
            is ApiResponse.Success -> {
                Log.d("ActionFragment", "addStatus Success, start polling for action data")
                val dateStr =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)

                // currentTime marks the moment the status was accepted; pollActionStatus gets it
                // with a 40-second timeout and today's yyyy-MM-dd date.
                val currentTime = System.currentTimeMillis()

                // Cancels any poll left from an earlier check-in before fragment.job is replaced,
                // so only the newest poll is joined below.
                fragment.job?.cancel()
                fragment.job = fragment.lifecycleScope.launch {
                    fragment.pollActionStatus(currentTime, timeoutMillis = 40000L, todayString = dateStr)
                }
                // The poll ends by cancelling its own job (hideLoadingOverlay); once today's actions
                // are in, the tips for this check-in may open the reward animation.
                fragment.job?.join()
                if (fragment.isReady) FetchActionTipsCoroutine(fragment, emotion, health, feel)(fragment.lifecycleScope)
            }
            is ApiResponse.Error -> {
                fragment.hideLoadingOverlay()
                Log.e("ActionFragment", "addStatus Error: ${result.message}")
                ToastHelper.showToast2(result.message, fadeOut = false)
            }
            is ApiResponse.Loading -> {
                Log.d("ActionFragment", "addStatus Loading...")
            }
        }
    }
}

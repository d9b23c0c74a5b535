/*
 * Requests an assessment of the activity's target and hands a successful result to the activity.
 * An error response or any thrown exception instead restarts the countdown timer kept in the
 * shared timer holder, unless the activity is already destroyed.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.UserTargetAssess

internal class EditTargetAssessCoroutine(
    private val activity: EditTargetActivity,
    private val timerHolder: EditTargetTimerHolder,
) {
    public suspend operator fun invoke() {
        val activity = this.activity
        try {
            val viewModel = activity.viewModel
            // A null target title is sent as an empty string.
            val result = viewModel.assessTarget(activity.targetTitle ?: "", activity.userGoalId)
            val safeResult = result

            if (safeResult is ApiResponse.Success<UserTargetAssess>) {
                activity.handleAssessResult(safeResult.data)
            } else if (safeResult is ApiResponse.Error) {
                retry()
            }
        } catch (e: Exception) {
            retry()
        }
    }

    private fun retry() {
        if (activity.destroyed) return
        // The previous timer is cancelled before being replaced, so repeated failures leave only
        // one countdown running in the holder.
        this.timerHolder.timer?.cancel()
        val countdownTimerTask = CountdownTimerTask(timerHolder.activity)
        this.timerHolder.timer = countdownTimerTask.start()
    }
}

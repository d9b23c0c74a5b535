package com.brarimex.lifescript.ui.activity

import com.brarimex.data.network.response.model.Coach

/** Suspend body that loads the coach through the activity's web view model. */
class CoachFetchCoroutine(
    private val activity: TestingWebActivity,
) {
    /**
     * The view model is resolved each time the body runs.
     */
    suspend fun invokeSuspend(): Coach? = activity.viewModel.fetchUserInfo()
}

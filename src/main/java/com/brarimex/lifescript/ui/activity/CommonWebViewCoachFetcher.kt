/*
 * Suspends until the activity's view model fetches user info, then returns that Coach, or null,
 * unchanged.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.data.network.response.model.Coach

internal class CommonWebViewCoachFetcher(private val activity: CommonWebViewActivity) {
    suspend fun fetch(): Coach? {
        return activity.viewModel.fetchUserInfo()
    }
}

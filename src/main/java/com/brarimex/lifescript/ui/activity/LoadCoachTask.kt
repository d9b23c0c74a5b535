/*
 * Fetches a Coach, possibly null, through the web activity's view model fetchUserInfo.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.data.network.response.model.Coach

class LoadCoachTask(private val activity: CommonWebViewActivity) {

    suspend fun run(): Coach? {
        return activity.viewModel.fetchUserInfo()
    }
}

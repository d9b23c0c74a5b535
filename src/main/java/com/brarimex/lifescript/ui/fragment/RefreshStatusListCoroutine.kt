/*
 * Reloads the week's statuses for selectedMonday and hands them to the week adapter so the
 * calendar badges redraw. A failure is only logged, and the previous statuses stay in place.
 */
package com.brarimex.lifescript.ui.fragment

import android.util.Log
import com.brarimex.data.network.response.ApiResponse

suspend fun ActionFragment.refreshStatusList() {
    when (val statusResult = actionRepository.queryStatusList(selectedMonday)) {
        is ApiResponse.Success -> {
            Log.d("ActionFragment", "refreshStatusList() 成功，更新日历徽章")
            actionWeekAdapter.actionStatuses = statusResult.data
            actionWeekAdapter.notifyDataSetChanged()
        }

        is ApiResponse.Error -> {
            Log.e("ActionFragment", "refreshStatusList() 失败: ${statusResult.message}")
        }

        is ApiResponse.Loading -> {}
    }
}

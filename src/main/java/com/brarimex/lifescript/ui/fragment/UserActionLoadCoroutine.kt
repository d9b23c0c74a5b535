/*
 * Loads the user's actions for one date, sorts the core and elastic lists, and decides whether the
 * day has a record. Past days with a record are cached, and the result goes to updateUiState. For
 * today only the API lists decide; for other dates the status's actionCount decides. For any date,
 * a non-empty emotion or health entry also counts.
 */
package com.brarimex.lifescript.ui.fragment

import android.util.Log
import com.brarimex.data.network.response.ActionStatusResponse
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.lifescript.ui.activity.SortComparator
import java.util.Calendar

suspend fun ActionFragment.loadUserActionFromApi(
    dateString: String,
    selectedDateCal: Calendar,
    selectedStatus: ActionStatusResponse?
) {
    when (val result = actionRepository.queryUserAction(dateString)) {
        is ApiResponse.Success -> {
            loadingDialog.dismiss()

            // A null list from the server becomes empty, so sorting and logging never see null.
            val coreList = (result.data.coreUserAction ?: emptyList())
                .sortedWith(SortComparator(1))
            val elasticList = (result.data.elasticUserAction ?: emptyList())
                .sortedWith(SortComparator(2))
            Log.d("ActionFragment", "loadUserActionFromApi(), date=$dateString, " +
                    "coreList.size=${coreList.size}, elasticList.size=${elasticList.size}")
            coreList.forEachIndexed { index, action ->
                Log.d("ActionFragment", "  core[$index]: id=${action.id}, name=${action.actionName}, priority=${action.actionPriority}")
            }
            elasticList.forEachIndexed { index, action ->
                Log.d("ActionFragment", "  elastic[$index]: id=${action.id}, name=${action.actionName}, priority=${action.actionPriority}")
            }

            // 判断所选日期是否为今天
            val isToday = isToday(selectedDateCal)
            selectedStatus?.actionCompleteCount
            // Example: a past date with actionCount 0 but emotion set still has content; today
            // with a null elastic list and no status has none.
            val hasContent = (if (isToday) {
                // 今天：API 有数据才算有记录
                result.data.coreUserAction != null && result.data.elasticUserAction != null
            } else {
                // 历史日期：以 actionCount > 0 判断是否有记录
                (selectedStatus?.actionCount ?: 0) > 0
            }) || !selectedStatus?.emotion.isNullOrEmpty()
                || !selectedStatus?.health.isNullOrEmpty()

            // 非今天：加载到缓存
            if (!isToday && hasContent) {
                // Only past dates with content are cached; today is never stored.
                cachedWeekData[dateString] = ActionCache(coreList, elasticList)
            }

            // 更新 UI
            updateUiState(hasContent, coreList, elasticList, selectedStatus)
        }

        is ApiResponse.Error -> {
            loadingDialog.dismiss()
            Log.e("ActionFragment", "queryUserAction Error: ${result.message}")
            // On failure the UI shows an empty day, but the selected status is still passed along.
            updateUiState(false, emptyList(), emptyList(), selectedStatus)
        }

        is ApiResponse.Loading -> {
        }
    }
}

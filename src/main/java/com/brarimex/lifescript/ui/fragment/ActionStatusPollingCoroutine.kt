/*
 * Polls the action repository until today's user actions and the status list for selectedMonday
 * both arrive, then fills the week adapter and switches the fragment's UI to today. It runs as an
 * ActionFragment extension and shares the fragment's isReady flag. That flag ends the loop and
 * makes later calls return at once. Each round queries both sources. A failed response or a null
 * list waits one second and retries, until more than timeoutMillis has passed since startTime;
 * then the overlay is hidden and a busy toast is shown.
 */
package com.brarimex.lifescript.ui.fragment

import android.util.Log
import com.brarimex.data.network.response.ApiResponse
import app.media.MediaHelper
import kotlinx.coroutines.delay
import java.util.Calendar

/**
 * 逻辑说明：轮询检查行为数据就绪，拿到数据后填充列表并更新 UI。
 * 实现方式：循环调用 queryUserAction 和 queryStatusList，检查 ready 状态，超时后停止轮询。
 */
suspend fun ActionFragment.pollActionStatus(startTime: Long, timeoutMillis: Long, todayString: String?) {
    if (isReady) return
    // The deadline is checked before the first request too, so a late call sends no query.
    if (System.currentTimeMillis() - startTime > timeoutMillis) {
        Log.d("ActionFragment", "轮询超时，已超过20秒")
        hideLoadingOverlay()
        MediaHelper.showToast2("后台正在忙碌处理中，请稍候再查看...", false)
        return
    }

    // todayString must be non-null here; the !! throws otherwise.
    var coreListRaw = actionRepository.queryUserAction(todayString!!)
    var statuses = actionRepository.queryStatusList(selectedMonday)
    while (true) {
        if (coreListRaw is ApiResponse.Success && statuses is ApiResponse.Success) {
            val coreList = coreListRaw.data.coreUserAction
            val elasticList = coreListRaw.data.elasticUserAction
            val filledStatuses = statuses.data
            // Finds the status whose actionTime starts with today's year, month and day.
            // Calendar.MONTH is 0-based, so March (2) matches actionTime[1] == 3. The result is
            // null if none matches.
            val wed = filledStatuses.find { status ->
                val cal = Calendar.getInstance()
                if (status.actionTime.size >= 3) {
                    status.actionTime[0].toInt() == cal.get(Calendar.YEAR) &&
                            status.actionTime[1].toInt() == cal.get(Calendar.MONTH) + 1 &&
                            status.actionTime[2].toInt() == cal.get(Calendar.DAY_OF_MONTH)
                } else {
                    false
                }
            }

            // 两个列表都有数据才算就绪
            if (coreList != null && elasticList != null) {
                Log.d("ActionFragment", "轮询成功，数据就绪，coreList=${coreList.size}, elasticList=${elasticList.size}")
                isReady = true // 核心标记

                hideLoadingOverlay()
                actionWeekAdapter.actionStatuses = filledStatuses
                actionWeekAdapter.notifyDataSetChanged()
                binding!!.vpDate.setCurrentItem(actionWeekAdapter.centerOffset, true)
                actionWeekAdapter.selectedDate = Calendar.getInstance().clone() as Calendar
                actionWeekAdapter.notifyDataSetChanged()

                updateDateTitle(Calendar.getInstance())
                selectedDate = todayString
                selectedCalendar = Calendar.getInstance()
                updateUiState(
                    hasData = true,
                    coreList = coreList,
                    elasticList = elasticList,
                    targetStatus = wed
                )
            } else {
                Log.d("ActionFragment", "轮询中: 数据未就绪，coreList=$coreList, elasticList=$elasticList")
                delay(1000)
            }
        } else {
            Log.e("ActionFragment", "轮询出错")
            delay(1000)
        }

        // Once ready, the loop ends here without another timeout check or query.
        if (isReady) break
        if (System.currentTimeMillis() - startTime > timeoutMillis) {
            Log.d("ActionFragment", "轮询超时，已超过20秒")
            hideLoadingOverlay()
            MediaHelper.showToast2("后台正在忙碌处理中，请稍候再查看...", false)
            return
        }

        coreListRaw = actionRepository.queryUserAction(todayString!!)
        statuses = actionRepository.queryStatusList(selectedMonday)
    }
}

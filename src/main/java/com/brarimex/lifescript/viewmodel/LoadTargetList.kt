/*
 * Loads the user's goals with goalStatus "1" as a single page of up to 200 items, caches the count
 * and hands the list to onSuccess.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.request.UserTargetListRequest
import com.brarimex.data.network.response.model.UserTargetCompleteList

// 获取目标列表
suspend fun MainViewModel.loadTargetList(
    onStart: () -> Unit,
    onSuccess: (data: UserTargetCompleteList) -> Unit,
    onFail: (code: Int, msg: String?) -> Unit
) {
    try {
        onStart.invoke()
        val request = UserTargetListRequest(
            goalStatus = "1",
            pageNo = 1,
            pageSize = 200
        )
        targetApi.list(request).let { response ->
            if (response.code == 0) {
                val list = response.data!!
                // Caches the server's total rather than the list size, which is capped at 200 per
                // page.
                UserCache.saveGoalCount(list.total)
                onSuccess.invoke(list)
            } else {
                onFail.invoke(response.code, response.msg)
            }
        }
    } catch (e: Exception) {
        logger.e("targetList(), e:$e")
        onFail.invoke(-1, e.message ?: "请求失败，请稍后重试")
    }
}

/*
 * Loads the user's targets with goal status "3" in one request of page 1 and up to 400 entries,
 * then hands the list to onSuccess, or a code and message to onFail.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.UserTargetListRequest
import com.brarimex.data.network.response.model.UserTargetCompleteList
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.FetchCompletedTargetList(
    onStart: () -> Unit,
    viewModel: CompletedTargetViewModel,
    onSuccess: (UserTargetCompleteList) -> Unit,
    onFail: (Int, String) -> Unit
) {
    try {
        onStart()
        val resp = viewModel.targetApi.list(
            UserTargetListRequest(goalStatus = "3", pageNo = 1, pageSize = 400),
        )

        if (resp.code == 0) {
            onSuccess(resp.data!!)
        } else {
            onFail(resp.code, resp.msg ?: "")
        }
    } catch (e: Exception) {
        onFail(-1, e.message ?: "请求失败，请稍后重试")
        // onFail runs before the logging call, so the caller is still notified if logging throws.
        viewModel.logger.e(e, "list(), e:$e")
    }
}

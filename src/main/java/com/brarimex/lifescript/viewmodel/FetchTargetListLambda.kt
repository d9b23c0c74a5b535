/*
 * Loads the target list, stores it on the model's goals before notifying success, and turns error
 * codes or exceptions into failure callbacks.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.response.model.TargetList

private suspend fun FetchTargetListLambda(
    onStart: () -> Unit,
    model: UserInfoViewModel,
    onSuccess: (TargetList) -> Unit,
    onFail: (Int, String) -> Unit,
) {
    try {
        onStart()
        val resp = model.targetApi.list()
        if (resp.code == 0) {
            // A null payload with code 0 throws here and is reported through the catch as code -1.
            val data = resp.data!!
            model.goals = data
            onSuccess(data)
        } else {
            onFail(resp.code, resp.msg ?: "操作失败")
        }
    } catch (e: Exception) {
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}

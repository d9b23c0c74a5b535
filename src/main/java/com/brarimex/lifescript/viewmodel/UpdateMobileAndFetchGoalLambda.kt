/*
 * Updates the user's mobile number with the given code and then, only if that succeeds, fetches
 * the goal count and caches it. start runs first, success receives the count and fail receives a
 * message.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.request.MobileRequest

/**
 * 更新手机号并拉取目标数量。
 */
internal suspend fun LoginRegisterViewModel.UpdateMobileAndFetchGoalLambda(
    start: () -> Unit,
    model: LoginRegisterViewModel,
    code: String,
    mobile: String,
    success: (Int) -> Unit,
    fail: (String) -> Unit
) {
    try {
        start()
        val updateResponse = model.userApi.updateMobile(
            MobileRequest(code, mobile, null)
        )
        // Success needs both code 0 and a data value of true. A null data throws here and ends in
        // the catch block.
        if (updateResponse.code == 0 && updateResponse.data!!) {
            val goalResponse = model.targetApi.count()
            if (goalResponse.code == 0) {
                val goalCount = goalResponse.data!!
                // The count is saved to UserCache before success is called.
                UserCache.saveGoalCount(goalCount)
                success(goalCount)
            } else {
                fail(goalResponse.msg ?: "获取目标数量失败")
            }
        } else {
            fail(updateResponse.msg ?: "更新手机号失败")
        }
    } catch (e: Exception) {
        // Any exception from either request or the callbacks becomes one fail message, with a
        // default text when the message is null.
        fail(e.message ?: "请求失败，请稍后重试")
    }
}

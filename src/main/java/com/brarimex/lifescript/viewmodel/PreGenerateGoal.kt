/*
 * Calls the target API's preGenerate through the user info view model and logs the result, so
 * callers never see a failure.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.api.TargetApi

/**
 * 提前触发目标生成
 * 1. 调用预生成目标接口（无参数）
 */
class PreGenerateGoal(
    private val model: UserInfoViewModel
) {

    /**
     * 执行预生成目标操作
     */
    suspend operator fun invoke() {
        try {
            val targetApi: TargetApi = model.targetApi
            targetApi.preGenerate()
            model.logger.i("preGenerateGoal() success")
        } catch (e: Exception) {
            // 失败时仅记录日志
            model.logger.e(e, "preGenerateGoal() failed: ${e.message}")
        }
    }
}

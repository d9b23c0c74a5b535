/*
 * Loads the first page of the dynamic list (page 1, 20 items) through the view model's dynamicApi
 * and reports the outcome through the constructor callbacks, with onStart always called before the
 * request.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.DynamicListRequest
import com.brarimex.data.network.response.model.DynamicList

/**
 * 动向数据请求
 * 1. 加载动向列表第一页数据
 * 2. 通过回调通知开始、成功与失败
 */
class FetchDynamicList(
    private val onStart: () -> Unit,
    private val model: GrowthLensViewModel,
    private val onSuccess: (data: DynamicList) -> Unit,
    private val onFail: (code: Int, msg: String) -> Unit,
) {
    /**
     * 执行动向列表数据请求
     */
    suspend operator fun invoke() {
        onStart()
        try {
            // 调用 API 加载动向列表
            val response = model.dynamicApi.list(DynamicListRequest(pageNo = 1, pageSize = 20))
            // Only code 0 counts as success; any other code, for example 5, is passed to onFail
            // with the server message, or an empty string when the message is null.
            if (response.code != 0) {
                onFail(response.code, response.msg ?: "")
                return
            }
            onSuccess(response.data!!)
        } catch (e: Exception) {
            // Exceptions raised inside the try, including ones thrown by onSuccess or onFail, are
            // reported as code -1 with the exception message or the fixed fallback text.
            onFail(-1, e.message ?: "请求失败，请稍后重试")
        }
    }
}

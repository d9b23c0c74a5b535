/*
 * Opens a membership for a product set meal through vipApi with the "alipay_app" channel and
 * reports progress through callbacks. onStart runs before the request, and the outcome then goes
 * to onSuccess or onFail.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.VipOpenRequest
import com.brarimex.data.network.response.model.VipOpen

/**
 * 执行会员开通网络请求。
 */
internal suspend fun PayPlanViewModel.PayPlanOpenVipLambda(
    onStart: () -> Unit,
    model: PayPlanViewModel,
    productId: Int,
    onSuccess: (VipOpen) -> Unit,
    onFail: (Int, String?) -> Unit
) {
    try {
        onStart()
        val response = model.vipApi.open(
            VipOpenRequest(
                productSetmealId = productId,
                channelCode = "alipay_app"
            )
        )
        // Only code 0 counts as success; any other code goes to onFail with the server message,
        // which may be null.
        if (response.code == 0) {
            onSuccess(response.data!!)
        } else {
            onFail(response.code, response.msg)
        }
    } catch (e: Exception) {
        // Any exception maps to code -1 with a default text when it has no message. That includes
        // a null data on success and anything thrown by onStart or onSuccess.
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}

/*
 * Loads the finance list through financeApi, picks the discount VIP item, and passes it to
 * onSuccess or a reason to onFail.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.VipListRequest
import com.brarimex.data.network.response.model.FinanceItem

suspend fun PayPlanViewModel.LoadDiscountVipCoroutine(
    onStart: () -> Unit,
    onSuccess: (FinanceItem) -> Unit,
    onFail: (code: Int, msg: String) -> Unit
) {
    try {
        onStart()
        val response = financeApi.list(VipListRequest(null, "2", "1"))
        // Code 0 with null data falls to the else branch, so onFail gets code 0.
        if (response.code == 0 && response.data != null) {
            // The first item that matches either the name or the product code wins.
            val discountVip = response.data!!.firstOrNull {
                it.productName == "折扣会员" || it.productCode == "com.duole.vip.forever.discount"
            }
            if (discountVip != null) {
                onSuccess(discountVip)
            } else {
                onFail(-1, "折扣会员不存在")
            }
        } else {
            onFail(response.code, response.msg ?: "")
        }
    } catch (e: Exception) {
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}

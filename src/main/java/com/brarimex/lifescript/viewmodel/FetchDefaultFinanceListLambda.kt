/*
 * Queries the finance package list with no product name and terminal "2", leaving out the scene
 * argument, and returns the response unchanged.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.VipListRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.Finance

/**
 * 以默认场景查询财务套餐列表。
 */
internal suspend fun AIChatViewModel.FetchDefaultFinanceListLambda(
    model: AIChatViewModel
): CommonResponse<Finance> {
    return model.financeApi.list(
        VipListRequest(productName = null, terminal = "2")
    )
}

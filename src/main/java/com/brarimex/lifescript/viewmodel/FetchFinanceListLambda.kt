/*
 * Queries the finance package list for a caller-chosen scene through the passed model's financeApi
 * and returns the response without inspecting it.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.VipListRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.Finance

/**
 * 按场景查询财务套餐列表。
 */

suspend fun PayPlanViewModel.FetchFinanceListLambda(
    model: PayPlanViewModel,
    scene: String?
): CommonResponse<Finance>{
    // The request matches the default-scene query except that scene is passed through as given,
    // including null.
    return model.financeApi.list(
        VipListRequest(
            productName = null,
            terminal = "2",
            scene = scene
        )
    )
}

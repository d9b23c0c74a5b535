/*
 * Requests app comments through the passed model's appApi, always for the first page with up to
 * 200 entries, and returns the raw response unchanged.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.AppCommentRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.AppComment

/**
 * 拉取应用评论。
 */
suspend fun PayPlanViewModel.FetchAppCommentLambda(
    model: PayPlanViewModel
): CommonResponse<AppComment> {
    val request = AppCommentRequest(
        pageNo = 1,
        pageSize = 200
    )
    return model.appApi.comment(request)
}

/*
 * Fetches the coach user record through the passed model's coachApi and returns that response
 * exactly as received.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.Coach

/**
 * 提取「AI 教练」信息的请求。
 */
internal suspend fun AIChatViewModel.FetchCoachUserLambda(
    model: AIChatViewModel
): CommonResponse<Coach> {
    return model.coachApi.user()
}

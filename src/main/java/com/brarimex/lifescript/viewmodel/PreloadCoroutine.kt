/*
 * Loads finance plans, the privacy protocol, the score order and the user profile one after
 * another, storing results on the view model and passing the first three to callbacks. A non-zero
 * code sends null to that callback and moves on; an exception, including null data under code 0,
 * skips every later request and callback and is only logged.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.request.AppProtocolRequest
import com.brarimex.data.network.request.VipListRequest
import com.brarimex.data.network.response.model.AppProtocol
import com.brarimex.data.network.response.model.FinanceItem
import com.brarimex.data.network.response.model.ScoreOrder

suspend fun MainViewModel.preloadCoroutine(
    onFinance: (FinanceItem?) -> Unit,
    onQuestion: (AppProtocol?) -> Unit,
    onScore: (ScoreOrder?) -> Unit
) {
    try {
        val body = VipListRequest(terminal = "2", scene = "1")
        val financeResult = financeApi.list(body)
        if (financeResult.code == 0) {
            val financeData = financeResult.data!!
            finance = financeData
            // The recommended plan is the first item flagged with isRecommend == 1
            financeItem = financeData.find {
                it.isRecommend == 1
            }
            onFinance(financeItem)
        } else {
            onFinance(null)
        }
        val body1 = AppProtocolRequest("1")
        val protocol = appApi.protocol(body1)
        if (protocol.code == 0) {
            privacyProtocol = protocol.data!!
            onQuestion(privacyProtocol)
        } else {
            onQuestion(null)
        }
        val scoreResult = coachApi.scoreOrder()
        if (scoreResult.code == 0) {
            onScore(scoreResult.data)
        } else {
            onScore(null)
        }
        // The user result has no callback; on success it is kept on the view model and in the user
        // cache.
        val userResult = coachApi.user()
        if (userResult.code == 0) {
            val coachData = userResult.data!!
            coach = coachData
            UserCache.saveUserInfo(coachData)
        }
    } catch (e: Exception) {
        logger.e("preload(), e:${e.message}")
    }
}

/*
 * Loads the finance plan and the app comment in parallel inside viewModelScope, then calls
 * onSuccess with both only when both codes are 0. onStart runs first, inside the launched
 * coroutine.
 */
package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarimex.data.network.response.model.AppComment
import com.brarimex.data.network.response.model.Finance
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

inline fun PayPlanViewModel.loadPayPlanAndComment(
    crossinline onStart: () -> Unit,
    crossinline onSuccess: (Finance, AppComment) -> Unit,
    crossinline onFail: (Int, String) -> Unit,
    scene: String?
) {
    viewModelScope.launch {
        try {
            onStart()

            // 并发获取财务信息和评论
            val (planResponse, commentResponse) = coroutineScope {
                // Both fetches start before either is awaited; coroutineScope waits for both, and
                // a throw in one cancels the other and reaches the catch.
                val planDeferred = async { FetchFinanceListLambda(this@loadPayPlanAndComment, scene) }
                val commentDeferred = async { FetchAppCommentLambda(this@loadPayPlanAndComment) }

                planDeferred.await() to commentDeferred.await()
            }

            if (planResponse.code == 0 && commentResponse.code == 0) {
                onSuccess(planResponse.data!!, commentResponse.data!!)
            } else {
                // When both fail, onFail is called twice, once per response.
                if (planResponse.code != 0) onFail(planResponse.code, planResponse.msg ?: "")
                if (commentResponse.code != 0) onFail(commentResponse.code, commentResponse.msg ?: "")
            }

        } catch (e: Exception) {
            // Exceptions become code -1 with a fallback message.
            onFail(-1, e.message ?: "请求失败，请稍后重试")
        }
    }
}

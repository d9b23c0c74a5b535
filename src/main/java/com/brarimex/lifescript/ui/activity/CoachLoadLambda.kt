/*
 * Suspending callable that loads a Coach by delegating to the activity's viewModel.fetchUserInfo
 * and returning its nullable result unchanged.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.data.network.response.model.Coach
import kotlinx.coroutines.CoroutineScope

/**
 * 持有 Activity 引用以访问其 viewModel，在协程中加载 Coach。
 */
internal class CoachLoadLambda(val activity: CommonWebViewActivity) {
    suspend operator fun invoke(scope: CoroutineScope): Coach? = activity.viewModel.fetchUserInfo()
}

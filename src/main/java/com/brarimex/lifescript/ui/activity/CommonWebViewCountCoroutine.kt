/*
 * Suspends on the view model's goalCount2 and returns that count unchanged.
 */
package com.brarimex.lifescript.ui.activity

class CommonWebViewCountCoroutine(
    private val activity: CommonWebViewActivity,
) {
    suspend fun invoke(): Int {
        val count2 = activity.viewModel.goalCount2()

        return count2
    }
}

/*
 * Suspends on the view model's fetchAvatar and returns its result, which may be null.
 */
package com.brarimex.lifescript.ui.activity

class CommonWebViewFetchCoroutine(
    private val activity: CommonWebViewActivity,
) {
    suspend fun invoke(): String? {
        val avatar = this.activity.viewModel.fetchAvatar()
        return avatar
    }
}

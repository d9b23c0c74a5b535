/*
 * Suspends the caller until the launcher's view model has finished preloading its system cache.
 */
package com.brarimex.lifescript.ui.activity

internal class LauncherStartupLoader(private val activity: LauncherActivity) {
    suspend fun load() {
        activity.viewModel.preloadSystemCache()
    }
}

/*
 * Runs main-screen startup: it resolves mainViewModel, then reads the logout flag from UserCache
 * and logs it. Finally it logs that init is done on the main dispatcher.
 */
package com.brarimex.lifescript.ui.activity

import android.util.Log
import com.brarimex.data.cache.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainInitTask(private val activity: MainActivity) {

    suspend fun run() {
        // Resolves the lazy view model before its init steps run.
        activity.mainViewModel
        val cache = UserCache
        val isUserLogout = cache.isUserLogout()
        Log.d("MainViewModel", "init(), isUserLogout=$isUserLogout")
        if (!isUserLogout) {
            cache.setUserLogout(false)
        }
        // The completion log always runs on Dispatchers.Main, whatever dispatcher called run.
        withContext(Dispatchers.Main) {
            logMainViewModelInitDone()
        }
    }
}

/*
 * Routes the launch screen after startup. When logged in, it first waits for the startup cache
 * load. It then records whether oauth info exists, starts a background load without waiting for
 * it, pauses, and picks a destination. First install, logout and a missing user each open login;
 * otherwise goal counting starts and its callbacks choose the next screen.
 */
package com.brarimex.lifescript.ui.activity

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.viewmodel.checkGoalCount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * LauncherActivity的协程逻辑
 */
class LauncherNavigationCoroutine(private val isLoggedIn: Boolean, private val activity: LauncherActivity, private val isUserLogout: Boolean) {

    /**
     * As an extension on CoroutineScope, the launch below starts in the receiver scope, and
     * navigate does not wait for it.
     */
    suspend fun CoroutineScope.navigate() {

        if (isLoggedIn) {
            // withContext suspends until the loader finishes, so cached data is loaded before the
            // oauth check below reads it.
            withContext(Dispatchers.Default) {
                // 异步加载启动缓存数据
                LauncherStartupLoader(activity).load()
            }
        }

        activity.apply {

            var hasUser = false
            viewModel.apply{
                // hasUser is read once; the branches below use this snapshot even if the cache
                // changes during the delay.
                hasUser = UserCache.getOauthInfo() != null
            }

            launch(Dispatchers.Default) {
                LauncherLoadCoroutine(activity).invoke()
            }

            // Example: with oauth info present, routing happens after 500 ms; without it, after
            // 1200 ms.
            val navigationDelayMs = if (hasUser) 500L else 1200L
            delay(navigationDelayMs)

            // Order matters: first install and logout are checked before the user, so a stored
            // oauth record does not skip login in those cases.
            when {
                isFirstInstall -> {
                    UserActionLogger.log(
                        action = "跳转到引导页",
                        details = "首次安装=$isFirstInstall"
                    )
                    LauncherActivity.navigateToLogin(activity)
                }
                isUserLogout -> {
                    UserActionLogger.log(
                        action = "跳转到引导页",
                        details = "用户退出=$isUserLogout"
                    )
                    LauncherActivity.navigateToLogin(activity)
                }
                !hasUser -> {
                    UserActionLogger.log(
                        action = "跳转到引导页",
                        details = "加载缓存后变为未登录"
                    )
                    LauncherActivity.navigateToLogin(activity)
                }
                else -> {
                    logger.d("checkGoalCountAndNavigate(), start")
                    UserActionLogger.log("已登录，检查目标数量")

                    // Neither this lifecycleScope job nor the viewModelScope job below is awaited;
                    // both are started in this branch.
                    lifecycleScope.launch {
                        checkGoalCountAndNavigate(activity)
                    }

                    viewModel.apply {
                        val onSuccess = LauncherNavigationCallback(activity, 0)
                        val onFail = LauncherNavigationCallback(activity, 1)
                        // checkGoalCount gets onSuccess (count > 0 opens Main, else the guide) and
                        // onFail (cached goal count, or login on 未登录).
                        viewModelScope.launch(Dispatchers.Default) {
                            checkGoalCount(onSuccess, onFail)
                        }
                    }
                }
            }
        }
    }
}

package com.brarimex.lifescript.ui.activity

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.viewmodel.CheckGoalCount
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
     * Declared as a CoroutineScope extension so the background launch below runs in the caller's
     * scope rather than a new one.
     */
    suspend fun CoroutineScope.navigate() {

        // The startup cache is loaded before UserCache.oauthInfo is read, so hasUser reflects the
        // cached login state.
        if (isLoggedIn) {
            withContext(Dispatchers.Default) {
                // 异步加载启动缓存数据
                activity.loadStartupCache()
            }
        }

        activity.apply {

            var hasUser = false
            viewModel.apply{
                hasUser = UserCache.oauthInfo != null
            }

            // Started without being awaited, so the delay and navigation below do not wait for it.
            launch(Dispatchers.Default) {
                LauncherLoadCoroutine(activity)
            }

            // Splash wait is 500 ms when an oauth record exists and 1200 ms otherwise.
            val navigationDelayMs = if (hasUser) 500L else 1200L
            delay(navigationDelayMs)

            // Branch order matters: first install wins over logout, and the goal count check runs
            // only when neither applies and a user is present.
            when {
                isFirstInstall -> {
                    UserActionLogger.log(
                        title = "跳转到引导页",
                        details = "首次安装=$isFirstInstall"
                    )
                    navigateToLogin()
                }
                isUserLogout -> {
                    UserActionLogger.log(
                        title = "跳转到引导页",
                        details = "用户退出=$isUserLogout"
                    )
                    navigateToLogin()
                }
                !hasUser -> {
                    UserActionLogger.log(
                        title = "跳转到引导页",
                        details = "加载缓存后变为未登录"
                    )
                    navigateToLogin()
                }
                else -> {
                    logger.d("checkGoalCountAndNavigate(), start")
                    UserActionLogger.log("已登录，检查目标数量")

                    lifecycleScope.launch {
                        LauncherGoalCountCheck(activity)
                    }

                    viewModel.apply {
                        val onSuccess = {
                            navigateToNewGoal()
                        }
                        val onFail = {
                            navigateToMain()
                        }
                        // CheckGoalCount gets onSuccess, which opens the new-goal page, and
                        // onFail, which opens the main page.
                        viewModelScope.launch(Dispatchers.Default) {
                            CheckGoalCount(this@apply, onSuccess, onFail)
                        }
                    }
                }
            }
        }
    }
}

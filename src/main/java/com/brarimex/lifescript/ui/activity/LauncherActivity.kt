/*
 * Decides where the app goes at launch. A warm start, where other tracked activities exist and the
 * intent lacks FLAG_ACTIVITY_CLEAR_TASK, brings the existing task forward and finishes. Otherwise
 * the splash runs: suggestion timestamps are cleared, the first-install, login and logout state is
 * read from the view model, the version is shown, and after two seconds the user is routed to
 * login or home. When logged in, a startup loader runs during that wait. The companion's
 * navigateToLogin uses the navigatedToLogin flag so the login screen is opened at most once.
 */
package com.brarimex.lifescript.ui.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.databinding.ActivityLauncherBinding
import com.brarimex.lifescript.viewmodel.LauncherViewModel
import com.brarimex.logger.interfaces.Logger
import com.brarimex.uikit.ext.versionName
import com.brarimex.uikit.util.ActivityCollector
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity<ActivityLauncherBinding>() {

    @Inject
    lateinit var logger: Logger
    internal val viewModel: LauncherViewModel by viewModels()
    /**
     * Stays false until onCreated copies the view model's first-install flag into it; the routing
     * branch reads this copy.
     */
    internal var isFirstInstall: Boolean = false

    companion object {
        /** 导航到登录页，仅生效一次 */
        internal fun navigateToLogin(activity: LauncherActivity) {
            // The flag is set before the activity is started, so any later call does nothing.
            if (activity.navigatedToLogin.not()) {
                activity.navigatedToLogin = true
                activity.startActivity(Intent(activity, StartLoginActivity::class.java))
                activity.finish()
            }
        }
    }

    /** 标记是否已发起过登录导航，防止重复跳转 */
    internal var navigatedToLogin = false

    override fun getViewBinding() = ActivityLauncherBinding.inflate(layoutInflater)

    override fun statusBarColorRes(): Int? = null

    override fun onCreated() {
        // 温启动检测：
        // - 带 FLAG_ACTIVITY_CLEAR_TASK（退出登录/重置栈）→ 走 splash
        // - 否则若 ActivityCollector 已有 ≥2 个 Activity，尝试恢复已有任务并结束自己
        val hasClearTaskFlag = (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0
        if (hasClearTaskFlag) {
            UserActionLogger.log("温启动检测", "intent 带 FLAG_ACTIVITY_CLEAR_TASK，判定为退出登录/重置栈，走 splash")
        } else {
            val launcherCount = ActivityCollector.size()
            // For example, a collector size of 2 or more takes the warm path, while a size of 1
            // falls through to the splash.
            if (launcherCount >= 2) {
                // 温启动：尝试恢复已有任务并结束当前 Activity
                tryRecoverExistingTask()
                // Returning here skips the whole splash setup, so no cache clearing, version text
                // or delayed navigation happens on the warm path.
                return
            }
            UserActionLogger.log("温启动检测", "ActivityCollector.size=$launcherCount，判定为冷启动，走 splash")
        }

        // 冷启动：走正常 splash 流程
        clearSuggestionCache()

        val versionName = versionName()
        val firstInstallFromCache = viewModel.isFirstInstall()
        UserActionLogger.log("views() 读取首次安装标识", "firstInstallFromCache=$firstInstallFromCache")
        isFirstInstall = firstInstallFromCache

        val isLoggedIn = viewModel.isLoggedIn()
        // The logout flag is only logged; the routing below depends on isFirstInstall and
        // isLoggedIn alone.
        val isUserLogout = viewModel.isUserLogout()
        UserActionLogger.log(
            "[USER-OAUTH] 启动页状态检查",
            "首次安装=$isFirstInstall, 已登录=$isLoggedIn, " +
                    "用户退出=$isUserLogout"
        )

        logger.d(
            "views(), version:$versionName, isFirstInstalled:$isFirstInstall, isLoggedIn:$isLoggedIn" +
                    ", isUserLogout:$isUserLogout"
        )
        binding.tvVersion.text = "Version $versionName"
        lifecycleScope.launch {
            // 已登录：等待期间并行预加载系统缓存
            if (isLoggedIn) launch { LauncherStartupLoader(this@LauncherActivity).load() }
            delay(2000)
            // Branch order decides the route. First install and logged out goes to login, any
            // logged-in state goes to home, and everything else goes to login. The first and last
            // branches differ only in what they log.
            when {
                // 首次安装 → 登录页
                isFirstInstall && isLoggedIn.not() -> {
                    UserActionLogger.log("[USER-OAUTH] 启动页", "首次安装且未登录，跳转到登录页")
                    logger.d("views(), first login with enter splash screen")
                    navigateToLogin(this@LauncherActivity)
                }
                // 已登录 → 首页
                isLoggedIn -> {
                    UserActionLogger.log("[USER-OAUTH] 启动页", "已登录状态，跳转到首页")
                    logger.d("views(), oauth already logged in, jump to home directly")
                    startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
                    // finishAffinity also closes the activities below this one in the task that
                    // share its affinity, so Back from home does not return here.
                    finishAffinity()
                }
                // 未登录 → 登录页
                else -> {
                    UserActionLogger.log("[USER-OAUTH] 启动页", "未登录状态，跳转到登录页")
                    logger.d("views(), not login, user no need to ask CAS")
                    navigateToLogin(this@LauncherActivity)
                }
            }
        }
    }

    /** 尝试将已有任务切到前台并结束当前 Activity */
    private fun tryRecoverExistingTask() {
        // If the cast yields null, the safe calls give an empty task list and skip
        // moveTaskToFront, and the activity still finishes.
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        try {
            val tasks = activityManager?.getRunningTasks(20).orEmpty()
            // 匹配：topActivity 属于本 App，且任务栈里已有 ≥2 个 Activity
            val taskInfo = tasks.find {
                // A task whose top activity belongs to this package but holds only one activity
                // does not match.
                it.topActivity?.packageName == packageName && (it.numActivities >= 2)
            }
            if (taskInfo != null) {
                UserActionLogger.log("温启动短路", "moveTaskToFront, taskId=${taskInfo.id}, num=${taskInfo.numActivities}, top=${taskInfo.topActivity?.className}")
                logger.d("tryRecoverExistingTask(), moveTaskToFront, taskId=${taskInfo.id}, num=${taskInfo.numActivities}")
                activityManager?.moveTaskToFront(taskInfo.id, ActivityManager.MOVE_TASK_WITH_HOME)
            } else {
                // 兜底：未找到多 Activity 任务，不动任务栈，仅 finish 自己
                UserActionLogger.log("温启动短路", "未匹配多 Activity task，仅 finish 自己回到栈下 Activity")
            }
            // The activity finishes whether or not a task was moved, so the launcher never stays
            // on screen on the warm path.
            finish()
        } catch (e: Exception) {
            // Any failure in querying or moving tasks is only logged, and the activity finishes
            // just as on success.
            UserActionLogger.log("温启动短路失败", "error=${e.message}")
            logger.e("tryRecoverExistingTask(), error: ${e.message}")
            finish()
        }
    }

    private fun clearSuggestionCache() {
        // The suggestion time is reset to zero, and the task suggestion time is cleared, on every
        // cold start.
        UserCache.saveSuggestionTime(0L)
        UserCache.clearTaskSuggestionTime()
        UserActionLogger.log("清理建议时间缓存")
        logger.d("clearSuggestionCache(), 已清理 SuggestionTime 和 TaskSuggestionTime")
    }

}

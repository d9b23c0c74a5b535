/*
 * Routes two-argument callbacks from HomeFragment's view-model calls, choosing what to do by the
 * caseIndex fixed at construction. Most branches treat the pair as an error code and message: they
 * dismiss the fragment's loading dialog, show the message as a toast, and send the user to login
 * when the code is 401. Branches 3 and 8 instead start more view-model work and pass new
 * HomeFragmentCallbacks instances as failure handlers. Branches 11 and 9 then handle failures of
 * the calls that branches 3 and 8 make.
 */
package com.brarimex.lifescript.ui.fragment

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.media.LoginRedirector
import app.media.MediaHelper
import app.media.TextViewUtils
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.UserGoalTaskResp
import com.brarimex.lifescript.ui.activity.AllPayPlanActivity
import com.brarimex.lifescript.ui.activity.AppLazyProvider
import com.brarimex.lifescript.viewmodel.addTaskAndReloadGoal
import kotlinx.coroutines.launch

class HomeFragmentCallbacks(
    private val fragment: HomeFragment,
    private val caseIndex: Int
) : (Any?, Any?) -> Unit {
    /**
     * Callers must pass arguments that match the chosen branch, because the unchecked casts throw
     * when a value has the wrong type or is null.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                val code = p1 as Int
                val msg = p2 as String
                fragment.loadingDialog.dismiss()
                // Only this branch also hides recommendView, and only when it is non-null.
                fragment.recommendView?.let { TextViewUtils.hide(it) }
                MediaHelper.showToast2(msg, true)
                if (code == 401) {
                    LoginRedirector.redirectToLogin(fragment.requireActivity())
                }
            }

            1 -> {
                // Branches 1, 2, 4, 5, 6 and 10 repeat the common error path unchanged.
                val code = p1 as Int
                val msg = p2 as String
                fragment.loadingDialog.dismiss()
                MediaHelper.showToast2(msg, true)
                if (code == 401) {
                    LoginRedirector.redirectToLogin(fragment.requireActivity())
                }
            }

            3 -> {
                val resp = p1 as UserGoalTaskResp
                val newProgress = p2 as Int
                // The task response is changed in place, so the same object carries the new
                // progress into completeGoalTask.
                resp.stageProgress = newProgress
                // Set before the call; branch 11, passed below as the failure handler, sets it
                // back to false when the completion fails.
                fragment.refreshPending = true
                fragment.mainViewModel.completeGoalTask(
                    fragment.lastGoalId, resp,
                    AppLazyProvider(13),
                    HomeFragmentCallback(fragment, 20),
                    HomeFragmentCallback(fragment, 21),
                    HomeFragmentCallbacks(fragment, 11),
                    showLoading = true
                )
            }

            2 -> {
                val code = p1 as Int
                val msg = p2 as String
                fragment.loadingDialog.dismiss()
                MediaHelper.showToast2(msg, true)
                if (code == 401) {
                    LoginRedirector.redirectToLogin(fragment.requireActivity())
                }
            }

            4 -> {
                val code = p1 as Int
                val msg = p2 as String
                fragment.loadingDialog.dismiss()
                MediaHelper.showToast2(msg, true)
                if (code == 401) {
                    LoginRedirector.redirectToLogin(fragment.requireActivity())
                }
            }

            5 -> {
                val code = p1 as Int
                val msg = p2 as String
                fragment.loadingDialog.dismiss()
                MediaHelper.showToast2(msg, true)
                if (code == 401) {
                    LoginRedirector.redirectToLogin(fragment.requireActivity())
                }
            }

            6 -> {
                val code = p1 as Int
                val msg = p2 as String
                fragment.loadingDialog.dismiss()
                MediaHelper.showToast2(msg, true)
                if (code == 401) {
                    LoginRedirector.redirectToLogin(fragment.requireActivity())
                }
            }

            7 -> {
                val msg = p2 as String
                fragment.loadingDialog.dismiss()
                // Branch 7 ignores p1, adds a fixed failure prefix to the toast, and also logs the
                // message.
                MediaHelper.showToast2("获取阶段信息失败: $msg", false)
                UserActionLogger.log("获取阶段信息失败", "错误: $msg")
            }

            8 -> {
                val taskName = p1 as String
                val targetId = p2 as Int
                // The view model, goal id and handlers are read before launching, so the coroutine
                // uses the lastGoalId value from the moment the callback fired.
                val viewModel = fragment.mainViewModel
                val goalId = fragment.lastGoalId
                val onStart = HomeFragmentAction(fragment, 11)
                val onComplete = HomeFragmentCallback(fragment, 15)
                val onSuccess = HomeFragmentCallback(fragment, 16)
                val onFail = HomeFragmentCallbacks(fragment, 9)
                // The suspend call runs in viewModelScope, so it is tied to the view model's
                // lifetime rather than the fragment's.
                viewModel.viewModelScope.launch {
                    viewModel.addTaskAndReloadGoal(
                        { onStart() },
                        goalId,
                        targetId,
                        taskName,
                        onComplete,
                        onSuccess,
                        onFail
                    )
                }
            }

            9 -> {
                val code = p1 as Int
                val msg = p2 as String
                fragment.loadingDialog.dismiss()
                // The branch logs this code as the goal's task limit being reached, and it opens
                // the purchase plan screen with the cached user's VIP info, which is null when no
                // user is cached.
                if (code == 1009008001) {
                    UserActionLogger.log(
                        "目标任务数已达上限",
                        "msg=$msg, 跳转到购买页面"
                    )
                    MediaHelper.showToast2(msg, true)
                    val userInfo = UserCache.getUserInfo()
                    val vipInfo = userInfo?.vipInfo
                    Log.d(
                        "HomeFragment",
                        "addTask error 1009008001, userInfo: $userInfo, vipInfo: $vipInfo"
                    )
                    AllPayPlanActivity.start(fragment.requireContext(), vipInfo)
                } else {
                    MediaHelper.showToast2(msg, true)
                    if (code == 401) {
                        LoginRedirector.redirectToLogin(fragment.requireActivity())
                    }
                }
            }

            10 -> {
                val code = p1 as Int
                val msg = p2 as String
                fragment.loadingDialog.dismiss()
                MediaHelper.showToast2(msg, true)
                if (code == 401) {
                    LoginRedirector.redirectToLogin(fragment.requireActivity())
                }
            }

            11 -> {
                val code = p1 as Int
                val msg = p2 as String
                // Branch 11 is the failure handler that branch 3 passes to completeGoalTask; it
                // leaves the loading dialog alone and only clears refreshPending.
                MediaHelper.showToast2(msg, true)
                fragment.refreshPending = false
                if (code == 401) {
                    LoginRedirector.redirectToLogin(fragment.requireActivity())
                }
            }

            12 -> {
                val code = p1 as Int
                val msg = p2 as String
                // Branch 12 differs from the common path only because it writes an error log line
                // first.
                Log.e("HomeFragment", "refreshHomeData(), 刷新失败: $msg")
                fragment.loadingDialog.dismiss()
                MediaHelper.showToast2(msg, true)
                if (code == 401) {
                    LoginRedirector.redirectToLogin(fragment.requireActivity())
                }
            }

            else -> {
                // Covers every index without its own branch, including 13, which
                // TaskActionCallbacks passes as a completeGoalTask failure handler.
                val code = p1 as Int
                val msg = p2 as String
                fragment.loadingDialog.dismiss()
                MediaHelper.showToast2(msg, true)
                if (code == 401) {
                    LoginRedirector.redirectToLogin(fragment.requireActivity())
                }
            }
        }
    }
}

/*
 * Backs the start and login screen: device login and the goal-count lookup run as coroutines in
 * viewModelScope and report through the caller's callbacks. startAuth builds a OneKeyLoginUtil
 * session, links a UMVerifyHelper to that session's verify listener and starts the environment
 * check. The session is stored in authSession and exposed read-only through oneKeyLoginUtil, which
 * is null until the first startAuth call; each later call replaces it.
 */
package com.brarimex.lifescript.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarimex.data.network.api.OAuthApi
import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.repository.CacheRepository
import com.brarimex.lifescript.util.OneKeyLoginUtil
import com.umeng.umverify.UMVerifyHelper
import kotlinx.coroutines.launch
import com.brarimex.lifescript.viewmodel.deviceLogin as runDeviceLogin

class StartLoginViewModel(
    internal val context: Context,
    internal val oAuthApi: OAuthApi,
    internal val targetApi: TargetApi,
    internal val cacheRepository: CacheRepository
) : ViewModel() {

    /**
     * Latest one-key login session; only startAuth writes it.
     */
    private var authSession: OneKeyLoginUtil? = null

    val oneKeyLoginUtil: OneKeyLoginUtil? get() = authSession

    /**
     * 设备登录，在viewModelScope中执行
     */
    fun deviceLogin(start: () -> Any, success: (Int) -> Unit, fail: (code: Int, msg: String?) -> Unit) {
        // The aliased import calls the top-level deviceLogin rather than this member, so the call
        // does not recurse.
        viewModelScope.launch { runDeviceLogin(start, success, fail) }
    }

    /**
     * 查询目标数量
     */
    fun checkGoalCount(success: (Int) -> Unit, fail: (Int, String) -> Unit) {
        viewModelScope.launch { GoalCountFetcher(this@StartLoginViewModel, success, fail).run() }
    }

    fun startAuth(
        activity: Activity,
        needUiLoading: Boolean,
        success: (Int) -> Unit,
        fail: (Int, String) -> Unit,
        onCancel: (() -> Any)?
    ): OneKeyLoginUtil {
        val callbackDispatcher = success
        authSession = OneKeyLoginUtil(
            activity, viewModelScope,
            needUiLoading, callbackDispatcher, fail, onCancel)
        // The helper reports to the session's verifyListener, so the session is assigned first and
        // the environment check starts only after both are linked.
        authSession?.phoneNumberAuthHelper = UMVerifyHelper.getInstance(activity, authSession?.verifyListener)
        authSession?.phoneNumberAuthHelper?.checkEnvAvailable(2)
        return authSession!!
    }
}

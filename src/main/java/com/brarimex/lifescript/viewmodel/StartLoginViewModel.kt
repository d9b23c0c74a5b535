package com.brarimex.lifescript.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarimex.data.network.api.OAuthApi
import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.repository.CacheRepository
import com.brarimex.lifescript.ui.activity.UiCallbackDispatcher
import com.brarimex.lifescript.util.OneKeyLoginUtil
import com.umeng.umverify.UMVerifyHelper

class StartLoginViewModel(
    private val context: Context,
    private val oAuthApi: OAuthApi,
    private val targetApi: TargetApi,
    private val cacheRepository: CacheRepository
) : ViewModel() {

    /**
     * Holds the session from the latest startAuth call; each call replaces the previous one.
     */
    private var authSession: OneKeyLoginUtil? = null

    fun startAuth(
        activity: Activity,
        needUiLoading: Boolean,
        success: (String) -> Unit,
        fail: (Int, String) -> Unit,
        onCancel: (() -> Unit)?
    ): OneKeyLoginUtil {
        val callbackDispatcher = UiCallbackDispatcher(success, 19)
        authSession = OneKeyLoginUtil(
            activity, viewModelScope,
            needUiLoading, callbackDispatcher, fail, onCancel)
        // The session must exist before this line because the helper is built with the session's
        // own verifyListener.
        authSession?.phoneNumberAuthHelper = UMVerifyHelper.getInstance(activity, authSession?.verifyListener)
        authSession?.phoneNumberAuthHelper?.checkEnvAvailable(2)
        // authSession was assigned just above, so this returns the session built in this call.
        return authSession!!
    }
}

/*
 * Exposes methods that scripts in a web page call to close the page, open the VIP purchase page,
 * and read the VIP status, avatar, token and user info. The query methods block the calling thread
 * with runBlocking while the activity's fetches run on the IO dispatcher. Their loading variants
 * post show and dismiss of the loading dialog to the UI thread around that wait. Missing data
 * reaches the script as -1 or the string "NULL", never as null.
 */
package com.brarimex.lifescript.ui.activity

import android.util.Log
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.ext.GSON_OBJECT
import com.brarimex.data.network.response.model.Coach
import com.brarimex.data.network.response.model.OAuth
import com.brarimex.data.util.DataUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import profile.UserInfo2

class CommonWebJsBridge(private val activity: CommonWebViewActivity) {

    @JavascriptInterface
    fun closeH5Page() {
        // Navigation is launched in the activity's lifecycle scope instead of running on the
        // thread the script called from.
        activity.lifecycleScope.launch {
            activity.switchBack()
        }
    }

    /**
     * 是否为 VIP
     * 1 是 0 否 -1 失败
     */
    @JavascriptInterface
    fun fetchIsVip(): Int {
        val result: Coach? = runBlocking(Dispatchers.IO) { activity.fetchCoach() }
        Log.d("CommonWebView", "fetchIsVip(), result: $result")
        return if (result == null) -1 else if (result.isVip) 1 else 0
    }

    @JavascriptInterface
    fun fetchIsVipLoading(): Int {
        activity.runOnUiThread { activity.loadingDialog.show() }
        val result: Coach? = runBlocking(Dispatchers.IO) { activity.fetchCoach() }
        // The dismiss is posted only after the blocking fetch returns, so the dialog covers the
        // whole wait.
        activity.runOnUiThread { activity.loadingDialog.dismiss() }
        Log.d("CommonWebView", "fetchIsVipLoading(), result: $result")
        return if (result == null) -1 else if (result.isVip) 1 else 0
    }

    /**
     * 用户头像链接，未获取到时返回 "NULL"
     */
    @JavascriptInterface
    fun getUserAvatar(): String {
        activity.runOnUiThread { activity.loadingDialog.show() }
        val avatar: String? = runBlocking(Dispatchers.IO) { activity.fetchUserAvatar() }
        activity.runOnUiThread { activity.loadingDialog.dismiss() }
        Log.d("CommonWebView", "getUserAvatar(), avatar: $avatar")
        return if (avatar == null) "NULL" else avatar
    }
    @JavascriptInterface
    fun getUserInfo(): String {
        // Without local OAuth data this returns "NULL" at once, before any dialog is shown or
        // anything is fetched.
        val oAuth: OAuth = DataUtils.localOauth() ?: return "NULL"
        activity.runOnUiThread { activity.loadingDialog.show() }
        val count: Int = runBlocking(Dispatchers.IO) { activity.fetchTargetCount() }
        // The two fetches run one after the other, each in its own blocking call.
        val user: Coach? = runBlocking(Dispatchers.IO) { activity.fetchCoach() }
        activity.runOnUiThread { activity.loadingDialog.dismiss() }
        Log.d("CommonWebView", "getUserInfo(), count: $count, user: $user")
        return if (user == null) {
            "NULL"
        } else {
            // The flags come from the fetched count and the stored mobile: a count of 2 and a
            // mobile "123" give true for both, while a null mobile gives false and an empty
            // string.
            GSON_OBJECT.toJson(
                UserInfo2(
                    oAuth.accessToken,
                    oAuth.expiresTime.toString(),
                    count > 0,
                    (oAuth.mobile?.length ?: 0) > 0,
                    oAuth.mobile ?: "",
                    oAuth.nickname,
                    oAuth.refreshToken,
                    oAuth.userId.toString()
                )
            )
        }
    }

    @JavascriptInterface
    fun getUserToken(): String {
        // Reads the token from local OAuth data only and shows no loading dialog.
        return DataUtils.localOauth()?.accessToken ?: "NULL"
    }

    @JavascriptInterface
    fun pullBuyVipPage() {
        // 跳转购买VIP页面
        activity.lifecycleScope.launch {
            activity.openPayPlan("javascript")
        }
    }
}

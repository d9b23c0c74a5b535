/*
 * One class serves as the Umeng push token callback, the push registration callback and the
 * one-tap login listener; each callback only writes a log line under the tag UmengSdk.
 */
package push

import android.util.Log
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.api.UPushThirdTokenCallback
import com.umeng.umverify.listener.UMTokenResultListener

/**
 * 友盟 SDK 初始化回调（SdkInitializer），只记日志：
 * kind 0 厂商通道 token，1 推送注册结果，2 一键登录 SDK 初始化结果
 */
class TokenCallback(val kind: Int) : UPushThirdTokenCallback, UPushRegisterCallback, UMTokenResultListener {

    /**
     * Logs both the push channel type and the token itself.
     */
    override fun onTokenReceived(type: String, token: String) {
        Log.i("UmengSdk", "push type:$type token:$token")
    }

    override fun onSuccess(deviceToken: String) {
        Log.i("UmengSdk", "register, onSuccess(), deviceToken:$deviceToken")
    }

    override fun onFailure(errCode: String, errDesc: String) {
        Log.e("UmengSdk", "register, onFailure(), code:$errCode,desc:$errDesc")
    }

    /**
     * Success is logged without its result string, while a failure logs its string in full.
     */
    override fun onTokenSuccess(s: String) {
        Log.i("UmengSdk", "UMVerify, onTokenSuccess()")
    }

    override fun onTokenFailed(s: String) {
        Log.e("UmengSdk", "UMVerify, onTokenFailed(): $s")
    }
}

/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent pass the current Intent to the
 * registered wxApi, which calls back onReq or onResp on this activity. Requests are only logged.
 * Responses are shown as toasts, and a successful login authorization forwards its code to
 * WechatLoginBus. Both callbacks finish the activity, so it stays open for only one dispatch.
 */
package com.brarimex.lifescript.wxapi

import app.dialog.MessageHandler
import app.media.MediaHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Log
import com.brarimex.lifescript.R
import com.brarimex.lifescript.app.WechatRegistrar
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import login.WechatLoginBus
import java.util.Locale

/**
 * 微信回调 Activity
 * 功能：处理微信请求与响应回调
 * @see IWXAPIEventHandler 微信API事件处理接口
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Activity创建时调用
     * 获取微信API并处理Intent
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Failures while creating the handler, looking up the registrar or dispatching are logged
        // at info level and not rethrown; a null wxApi skips dispatch, so neither onReq nor onResp
        // runs.
        try {
            // 初始化消息处理器
            MessageHandler(this, Looper.getMainLooper())
            // 获取启动Intent
            val intent = intent
            // 获取微信API实例
            val wxApi = WechatRegistrar[this].wxApi
            // 处理微信消息
            wxApi?.handleIntent(intent, this)
        } catch (e: Exception) {
            // 记录错误日志
            Log.i(TAG, "onCreate(), e:${e}", e)
        }
    }

    /**
     * Activity接收到新Intent时调用
     * @param intent 新的Intent
     */
    public override fun onNewIntent(intent: Intent) {
        // The new Intent is stored with setIntent before dispatch so that goToGetMsg, which reads
        // intent.extras, sees the latest extras rather than those of the launching Intent.
        super.onNewIntent(intent)
        // 更新Intent
        setIntent(intent)
        // 获取微信API实例
        val wxApi = WechatRegistrar[this].wxApi
        // 处理微信消息
        wxApi?.handleIntent(intent, this)
    }

    /**
     * 处理微信请求消息
     * @param baseReq 基础请求消息
     */
    override fun onReq(baseReq: BaseReq) {
        // Only the get-message and show-message commands do any work; every other request type
        // falls through to the finish call below.
        when (baseReq.type) {
            // 处理获取消息请求
            ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX -> {
                goToGetMsg()
            }

            // 处理显示消息请求
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {
                // The cast relies on a show-message command always arriving as a
                // ShowMessageFromWX.Req.
                goToShowMsg(baseReq as ShowMessageFromWX.Req)
            }
            else -> {}
        }
        // 关闭Activity
        finish()
    }

    /**
     * 处理微信响应消息
     * @param baseResp 基础响应消息
     */
    override fun onResp(baseResp: BaseResp) {
        // 根据错误码选择提示消息
        val result = when (baseResp.errCode) {
            // Maps the response error code to a string resource, and any code not listed here
            // falls back to err_code_unknown.
            BaseResp.ErrCode.ERR_OK -> R.string.err_code_success
            BaseResp.ErrCode.ERR_USER_CANCEL -> R.string.err_code_cancel
            BaseResp.ErrCode.ERR_AUTH_DENIED -> R.string.err_code_deny
            BaseResp.ErrCode.ERR_UNSUPPORT -> R.string.err_code_unsupported
            else -> R.string.err_code_unknown
        }
        // 标记是否为登录授权消息
        var mark = false
        // mark is true only for login authorization responses and controls the toast below. A
        // successful authorization shows no toast. A cancelled one shows only the cancel text. Any
        // non-auth response shows its text followed by ", type=" and its numeric type.
        if (baseResp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            mark = true
        }

        // 显示处理结果
        if (!mark || baseResp.errCode != BaseResp.ErrCode.ERR_OK) MediaHelper.showToast2(
            getString(
                result
            ) + (if (mark) {
                ""
            } else {
                ", type=${baseResp.type}"
            }),
            true
        )

        // 处理订阅消息响应
        if (baseResp.type == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
            // The type-specific toasts are shown in addition to the result toast above, because
            // these types never set mark. A subscribe response therefore produces two toasts.
            val resp = baseResp as SubscribeMessage.Resp
            val message = String.format(
                Locale.ENGLISH,
                "openid=%s\ntemplate_id=%s\nscene=%s\naction=%s\nreserved=%s",
                resp.openId, resp.templateID, resp.scene, resp.action, resp.reserved
            )
            MediaHelper.showToast2(message, true)
        }
        // 处理小程序跳转响应
        if (baseResp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            val launchMiniProgramResp = baseResp as WXLaunchMiniProgram.Resp
            // This format call passes no Locale, so it uses the default locale, unlike the
            // subscribe and webview formats, which pin Locale.ENGLISH.
            val test = String.format(
                "openid=%s\nextMsg=%s\nerrStr=%s",
                launchMiniProgramResp.openId,
                launchMiniProgramResp.extMsg,
                launchMiniProgramResp.errStr
            )
            MediaHelper.showToast2(test, true)
        }
        // 处理商业视图响应
        if (baseResp.type == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
            val openBusinessViewResp = baseResp as WXOpenBusinessView.Resp
            val test = String.format(
                "openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s",
                openBusinessViewResp.openId, openBusinessViewResp.extMsg,
                openBusinessViewResp.errStr,
                openBusinessViewResp.businessType
            )
            MediaHelper.showToast2(test, true)
        }
        // 处理商业Webview响应
        if (baseResp.type == ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW) {
            // The "ret" field in this toast is filled from the response's errCode, not from a
            // separate result field.
            val openBusinessWebViewResp = baseResp as WXOpenBusinessWebview.Resp
            val test = String.format(
                Locale.ENGLISH,
                "businessType=%s\nresultInfo=%s\nret=%s",
                openBusinessWebViewResp.businessType, openBusinessWebViewResp.resultInfo,
                openBusinessWebViewResp.errCode
            )
            MediaHelper.showToast2(test, true)
        }
        // 处理登录授权响应
        if (baseResp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            // The code is forwarded only when errCode is ERR_OK and the code is non-empty, so a
            // denied or cancelled login emits nothing. The log records only whether a code exists,
            // not its value.
            val resp = baseResp as SendAuth.Resp
            val code = resp.code
            Log.d(TAG, "onResp(), COMMAND_SENDAUTH, errCode=${resp.errCode}, hasCode=${!code.isNullOrEmpty()}")

            if (resp.errCode == BaseResp.ErrCode.ERR_OK && !code.isNullOrEmpty()) {
                WechatLoginBus.emitCode(code)
            }
        }

        // 关闭Activity
        finish()
    }

    /**
     * 处理获取消息请求
     * 记录日志
     */
    private fun goToGetMsg() {
        // Rebuilds a GetMessageFromWX.Req from the current Intent's extras and logs only its
        // transaction. Any exception is logged and ignored, so onReq still reaches finish.
        try {
            // 获取Intent参数
            val bundle = intent.extras
            val req = GetMessageFromWX.Req(bundle)

            Log.d(TAG, "goToGetMsg(), req=${req.transaction}")
        } catch (e: Exception) {
            // 记录错误日志
            Log.i(TAG, "goToGetMsg(), e:${e}", e)
        }
    }

    /**
     * 处理显示消息请求
     * @param showReq 显示消息请求
     * 记录日志
     */
    private fun goToShowMsg(showReq: ShowMessageFromWX.Req) {
        // 获取消息内容
        val msg = showReq.message
        // The cast requires the message's media object to be a WXAppExtendObject. Its description,
        // extInfo and filePath are only logged and have no other effect.
        val wxAppExtendObject = msg.mediaObject as WXAppExtendObject
        // 构建消息字符串
        val msgStr =
            "description: " + msg.description + "\n" + "extInfo: " + wxAppExtendObject.extInfo + "\n" + "filePath: " + wxAppExtendObject.filePath
        Log.d(TAG, "goToShowMsg(), msg=$msgStr")
    }

    companion object {
        /** 日志标签 */
        private const val TAG = "WXEntryActivity"
    }
}

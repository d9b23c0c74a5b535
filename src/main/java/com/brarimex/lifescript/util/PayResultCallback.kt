/*
 * Handles the outcome of placing a payment order, chosen by mode: 0 takes a successful WeChat
 * order and opens WeChat payment, 1 takes a failed WeChat order, and any other mode takes a failed
 * Alipay order. Both arguments are untyped and cast per mode, so a caller passing other types gets
 * a ClassCastException. Every path dismisses the handler's loading dialog. Failures show the
 * server message as a toast and also send the user to login when the code is 401.
 */
package com.brarimex.lifescript.util

import android.util.Log
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.VipOpen
import com.brarimex.data.network.response.model.WxPayParams
import com.brarimex.lifescript.R
import com.brarimex.lifescript.app.WechatRegistrar
import app.media.LoginRedirector
import app.media.MediaHelper
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.util.UUID

class PayResultCallback(
    private val payHandler: PaymentHandler,
    private val mode: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            0 -> {
                val vip = first as VipOpen
                val params = second as WxPayParams
                Log.i("PayUtil", "wxPay(), vip: $vip")
                UserActionLogger.log(
                    "微信支付下单成功",
                    "订单号=${vip.outTradeNo}"
                )
                // The order number is stored so the later payment result, built in
                // PaySuccessAction, can report which order it belongs to.
                payHandler.pendingOrder = vip.outTradeNo
                payHandler.loadingDialog.dismiss()
                val registrar = WechatRegistrar.getInstance(payHandler.activity)
                // All fields stay nullable and are copied as they are into PayReq, with no checks.
                val appId: String? = params.appId
                val sign: String? = params.sign
                val packageValue: String? = params.packageValue
                val prepayId: String? = params.prepayId
                val partnerId: String? = params.partnerId
                val nonceStr: String? = params.nonceStr
                val timeStamp: String? = params.timeStamp
                val api: IWXAPI? = registrar.wxApi
                // The SDK request is sent only when the WeChat app is installed; a null API counts
                // as not installed and shows a toast instead.
                if (api?.isWXAppInstalled() == true) {
                    val req = PayReq()
                    req.appId = appId
                    req.partnerId = partnerId
                    req.prepayId = prepayId
                    req.nonceStr = nonceStr
                    req.timeStamp = timeStamp
                    req.packageValue = packageValue
                    req.sign = sign
                    // A random UUID gives each request its own transaction tag.
                    req.transaction = "WxPay:" + UUID.randomUUID()
                    registrar.wxApi?.sendReq(req)
                } else {
                    MediaHelper.showToast(registrar.context.getString(R.string.err_code_not_installed), true)
                }
            }
            1 -> {
                val code = first as Int
                val message = second as String
                payHandler.loadingDialog.dismiss()
                UserActionLogger.log(
                    "微信支付下单失败",
                    "code=$code, msg=$message"
                )
                MediaHelper.showToast(message, true)
                if (code == 401) {
                    LoginRedirector.redirect(payHandler.activity)
                }
            }
            else -> {
                val code = first as Int
                val message = second as String
                payHandler.loadingDialog.dismiss()
                UserActionLogger.log(
                    "支付宝下单失败",
                    "code=$code, msg=$message"
                )
                MediaHelper.showToast(message, true)
                if (code == 401) {
                    LoginRedirector.redirect(payHandler.activity)
                }
            }
        }
    }
}

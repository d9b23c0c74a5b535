/*
 * Opens a VIP purchase for the given product on the wx_app channel, parses the WeChat pay
 * parameters from the response, and passes both to onSuccess when the code is 0.
 */
package com.brarimex.lifescript.viewmodel

import android.util.Log
import com.brarimex.data.ext.GSON_OBJECT
import com.brarimex.data.network.request.VipChannelExtras
import com.brarimex.data.network.request.VipOpenRequest
import com.brarimex.data.network.response.model.VipOpen
import com.brarimex.data.network.response.model.WxPayParams
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.OpenWxPay(
    onStart: () -> Unit,
    viewModel: PayPlanViewModel,
    productId: Int,
    onSuccess: (VipOpen, WxPayParams) -> Unit,
    onFail: (Int, String) -> Unit
) {
    try {
        onStart()

        val resp = viewModel.vipApi.open(
            VipOpenRequest(
                productSetmealId = productId,
                channelCode = "wx_app",
                channelExtras = VipChannelExtras(openid = "YOUR_WECHAT_APP_ID")
            ),
        )
        // Data and pay parameters are read before the code check, so a null body or unparsable
        // displayContent throws and reaches onFail with code -1.
        val vipOpen = resp.data!!

        // displayContent carries the WeChat pay parameters as JSON
        val payParams = GSON_OBJECT.fromJson(vipOpen.displayContent, WxPayParams::class.java)
        // Logs the parsed parameters under the WechatSdk tag at debug level.
        Log.d("WechatSdk", "wechatPay(), params=${payParams}")

        if (resp.code == 0) {
            onSuccess(vipOpen, payParams!!)
        } else {
            onFail(resp.code, resp.msg ?: "")
        }
    } catch (e: Exception) {
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}

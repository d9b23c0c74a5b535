/*
 * Runs one payment through AlipayPayCoroutine and reacts to its status. Registration with the
 * activity comes first, and the payment call runs on the IO dispatcher. Only a resultStatus of
 * "9000" counts as success, which logs, shows a toast and calls showPaymentConfirm(1). Any other
 * status, including null, logs the code and memo and shows the failure text.
 */
package com.brarimex.lifescript.util

import android.util.Log
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.FinanceItem
import com.brarimex.data.network.response.model.VipOpen
import com.brarimex.lifescript.R
import com.brarimex.lifescript.app.AlipayPayCoroutine
import com.brarimex.lifescript.app.AlipayRegistrar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.showToastRes
import toast.showToastText

suspend fun PayUtil.alipayPaymentTask(vip: VipOpen, item: FinanceItem) {
    // 注册支付宝
    AlipayRegistrar.register(activity)

    // AlipayPayCoroutine 是 suspend 函数，在 IO 线程调用
    val r = withContext(Dispatchers.IO) {
      AlipayPayCoroutine(activity, vip)
    }
    val resultStatus = r.resultStatus
    val result = r.result
    val memo = r.memo
    Log.i("PayUtil", "resultStatus=" + resultStatus + ", result=" + result + ", memo=" + memo)
    // The status is matched as a string, so every value other than exactly "9000" falls to the
    // failure branch.
    when (resultStatus) {
      "9000" -> {
        UserActionLogger.log("支付宝支付成功", "商品=${item.productName}")
        showToastRes(R.string.pay_success, true)
        showPaymentConfirm(1)
      }

      else -> {
        UserActionLogger.log("支付宝支付失败", "商品=${item.productName}, code=$resultStatus, memo=$memo")
        showToastText(activity.getString(R.string.pay_failed) + ", $memo", true)
      }
    }
}

package com.brarimex.lifescript.util

import android.app.Activity
import com.brarimex.data.network.response.model.FinanceItem
import com.brarimex.lifescript.ui.dialog.PayPlatformDialog
import com.brarimex.lifescript.ui.dialog.StatusDialog
import com.brarimex.lifescript.viewmodel.PayPlanViewModel
import com.brarimex.uikit.dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope

/**
 * The payment helper of the pay-plan screens (the callbacks also call it PaymentHandler).
 */
typealias PaymentHandler = PayUtil

/**
 * 支付流程：选择支付平台 → 下单（微信 / 支付宝）→ 支付完成确认。
 * onClose / onStartTrip run after the confirmation's "关闭" / "开始旅程" choice.
 */
class PayUtil(
    val activity: Activity,
    val scope: CoroutineScope,
    val payPlanViewModel: PayPlanViewModel,
    val onClose: () -> Unit,
    val onStartTrip: () -> Unit
) {
    @JvmField
    val loadingDialog = LoadingDialog(activity)

    /**
     * Order number of the payment in progress; set when the order is opened and carried by the
     * PayResult that the confirmation publishes.
     */
    var pendingOrder: String? = null

    /**
     * 选择支付平台：微信支付（mode 0）或支付宝（mode 1）
     */
    fun showPaymentChoice(item: FinanceItem) {
        PayPlatformDialog(activity, item, StartPayAction(this, item, 0), StartPayAction(this, item, 1)).show()
    }

    /**
     * 支付完成确认弹窗；id 随 PayResult 一起发布
     */
    fun showPaymentConfirm(id: Int) {
        StatusDialog(activity, PaySuccessAction(id, this, 0), PaySuccessAction(id, this, 1)).show()
    }
}

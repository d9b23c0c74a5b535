/*
 * Starts a purchase of one finance item: mode 0 goes through WeChat Pay and any other mode through
 * Alipay. Each path logs the item's name and price and builds its start, success and failure
 * callbacks. It then launches the payment call in the view model's viewModelScope, so the request
 * is cancelled if that view model is cleared.
 */
package com.brarimex.lifescript.util

import androidx.lifecycle.viewModelScope
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.FinanceItem
import com.brarimex.lifescript.ui.activity.UiEventCallback
import com.brarimex.lifescript.viewmodel.PayPlanOpenVipLambda
import com.brarimex.lifescript.viewmodel.OpenWxPay
import kotlinx.coroutines.launch

class StartPayAction(
    private val payHandler: PaymentHandler,
    private val item: FinanceItem,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                UserActionLogger.log(
                    "发起微信支付",
                    "商品=${item.productName}, 价格=${item.price}"
                )
                val id = item.id
                val onStart = DialogShowAction(payHandler, 0)
                // Success and failure share one PayResultCallback class and are told apart by mode
                // 0 and 1.
                val onSuccess = PayResultCallback(payHandler, 0)
                val onFail = PayResultCallback(payHandler, 1)
                val viewModel = payHandler.payPlanViewModel
                viewModel.viewModelScope.launch {
                    OpenWxPay({ onStart.invoke() }, viewModel, id, onSuccess, onFail)
                }
            }
            else -> {
                UserActionLogger.log(
                    "发起支付宝支付",
                    "商品=${item.productName}, 价格=${item.price}"
                )
                val id = item.id
                val onStart = DialogShowAction(payHandler, 1)
                // Alipay success goes to a UI event callback that is given the item, while the
                // failure reuses PayResultCallback mode 2.
                val onSuccess = UiEventCallback(4, payHandler, item)
                val onFail = PayResultCallback(payHandler, 2)
                val viewModel = payHandler.payPlanViewModel
                viewModel.viewModelScope.launch {
                    viewModel.PayPlanOpenVipLambda({ onStart.invoke() }, viewModel, id, onSuccess, onFail)
                }
            }
        }
    }
}

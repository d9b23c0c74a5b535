/*
 * Serves as the callback for CommonWebViewActivity, with the id choosing its role. Id 0 tells the
 * page the purchase succeeded, then starts a score-order request in the view model's scope and
 * passes a new instance with id 1 as its success handler. Any other id expects the resulting
 * ScoreOrder, dismisses the loading dialog and reloads the web view with a URL carrying that order
 * number.
 */
package com.brarimex.lifescript.ui.activity

import androidx.lifecycle.viewModelScope
import com.brarimex.data.network.response.model.ScoreOrder
import com.brarimex.lifescript.viewmodel.scoreOrder
import kotlinx.coroutines.launch

class CommonWebViewCallback(private val `this$0`: CommonWebViewActivity, private val `$id`: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (`$id`) {
            0 -> {
                // 通知网页购买成功
                `this$0`.webView.evaluateJavascript("javascript:appBuyVipSuccess()", null)
                val model = `this$0`.viewModel
                // onStart shows the loading dialog that the success and failure branches dismiss.
                model.viewModelScope.launch {
                    model.scoreOrder(
                        { `this$0`.loadingDialog.show() },
                        CommonWebViewCallback(`this$0`, 1),
                        FailureHandler(`this$0`, 1)
                    )
                }
            }
            else -> {
                // The cast throws if the result is not a ScoreOrder; the id 1 instance built above
                // is the one handed to scoreOrder as its success callback.
                val order = result as ScoreOrder
                `this$0`.loadingDialog.dismiss()
                val url = "https://web.app.example/chart?platform=2&orderNo=${order.orderNo}"
                // 清除之前的缓存并加载URL
                `this$0`.webView.stopLoading()
                `this$0`.webView.clearHistory()
                `this$0`.webView.clearCache(true)
                `this$0`.webView.loadUrl(url)
            }
        }
    }
}

/*
 * Reacts to the user's choice in the payment-complete dialog. Every mode logs the choice and
 * publishes a PayResult for the handler's pending order to a shared LiveData event. Mode 0 sets
 * the final flag to false and then runs onClose; any other mode sets it to true and then runs
 * onStartTrip.
 */
package com.brarimex.lifescript.util

import android.os.Looper
import com.brarimex.data.network.log.UserActionLogger
import session.AppSessionClearer
import payment.PayResult

class PaySuccessAction(
    private val id: Int,
    private val payHandler: PaymentHandler,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                UserActionLogger.logDialogAction(
                    "支付完成确认",
                    "关闭"
                )
                val result = PayResult(id, payHandler.pendingOrder, false)
                val liveData = AppSessionClearer.payResultEvent
                // setValue is only allowed on the main thread, so calls from other threads use
                // postValue, which delivers the result later on the main thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    liveData.setValue(result)
                } else {
                    liveData.postValue(result)
                }
                payHandler.onClose.invoke()
            }
            else -> {
                UserActionLogger.logDialogAction(
                    "支付完成确认",
                    "开始旅程"
                )
                val result = PayResult(id, payHandler.pendingOrder, true)
                val liveData = AppSessionClearer.payResultEvent
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    liveData.setValue(result)
                } else {
                    liveData.postValue(result)
                }
                payHandler.onStartTrip.invoke()
            }
        }
    }
}

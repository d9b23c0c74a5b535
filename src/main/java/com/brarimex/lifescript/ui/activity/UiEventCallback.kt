/*
 * Dispatches one callback type across several screens, with kind deciding how the untyped result,
 * target and argument are cast and used. The cases cover deleting a completed target, finishing a
 * user-info request, toggling home score sections, delivering an app protocol, starting an Alipay
 * payment, forwarding a single-live-event value, and a growth-lens item click. Casts are
 * unchecked, so a target or argument that doesn't match kind throws ClassCastException on invoke.
 */
package com.brarimex.lifescript.ui.activity

import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.AppProtocol
import com.brarimex.data.network.response.model.DynamicItem
import com.brarimex.data.network.response.model.FinanceItem
import com.brarimex.data.network.response.model.ScoreOrder
import com.brarimex.data.network.response.model.TargetCompletion
import com.brarimex.data.network.response.model.VipOpen
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ext.SingleLiveEvent
import com.brarimex.lifescript.ui.adapter.GrowthLensAdapter
import com.brarimex.lifescript.ui.fragment.HomeFragment
import com.brarimex.lifescript.ui.fragment.MeFragment
import com.brarimex.lifescript.util.alipayPaymentTask
import com.brarimex.lifescript.util.PayUtil
import session.AppSessionClearer
import toast.ToastHelper
import kotlinx.coroutines.launch

class UiEventCallback(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 reports whether the deletion succeeded. On success, targetListChanged is set
                // to true and the row is removed locally. On failure, only a toast is shown.
                val deleted = p1 as Boolean
                val activity = target as CompletedTargetActivity
                activity.loadingDialog.dismiss()
                if (deleted) {
                    // setValue is used only on the main looper, and other threads go through
                    // postValue.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        AppSessionClearer.targetListChanged.setValue(true)
                    } else {
                        AppSessionClearer.targetListChanged.postValue(true)
                    }
                    val adapter = activity.adapter
                    val completion = argument as TargetCompletion
                    // The row is matched by id, not by reference. If no row has that id, the list
                    // and the adapter are left unchanged.
                    val removed = adapter.completions.firstOrNull { it.id == completion.id }
                    if (removed != null) {
                        // The index is taken before removal so that notifyItemRemoved gets the
                        // row's old position.
                        val index = adapter.completions.indexOf(removed)
                        adapter.completions.remove(removed)
                        adapter.notifyItemRemoved(index)
                    }
                } else {
                    ToastHelper.show(R.string.delete_fail, false)
                }
            }
            1 -> {
                // After the loading state is cleared, the optional callback receives the returned
                // text. A null argument skips the call.
                val text = p1 as String
                val activity = target as EditUserInfoActivity
                activity.loadingDialog.dismiss()
                activity.isLoading = false
                (argument as ((String) -> Unit)?)?.invoke(text)
            }
            2 -> {
                val order = p1 as ScoreOrder?
                val fragment = target as HomeFragment
                fragment.logger.d("score: $order")
                // A null order or an empty orderNo counts as having no score. For example, orderNo
                // "" shows llLifeTrajectory and hides llTheFiveScore.
                val hasOrder = order?.orderNo?.isNotEmpty() == true
                fragment.binding.llLifeTrajectory.visibility = if (!hasOrder) View.VISIBLE else View.GONE
                fragment.binding.llTheFiveScore.visibility = if (hasOrder) View.VISIBLE else View.GONE
                if (hasOrder) {
                    // hasOrder being true implies order is non-null here. The optional completion
                    // callback runs in both cases.
                    fragment.bindFiveScore(order!!)
                }
                (argument as (() -> Unit)?)?.invoke()
            }
            3 -> {
                // The loading dialog is dismissed before the protocol is handed to the required
                // callback.
                val protocol = p1 as AppProtocol
                (target as MeFragment).loadingDialog.dismiss()
                (argument as (AppProtocol) -> Unit).invoke(protocol)
            }
            4 -> {
                val vip = p1 as VipOpen
                Log.i("PayUtil", "aliPay(), vip: $vip")
                // pendingOrder is set from the trade number before the payment task is launched in
                // payUtil's scope, so the field is already filled when alipayPaymentTask starts.
                UserActionLogger.log("支付宝下单成功", "订单号=" + vip.outTradeNo)
                val outTradeNo = vip.outTradeNo
                val payUtil = target as PayUtil
                payUtil.pendingOrder = outTradeNo
                payUtil.loadingDialog.dismiss()
                val item = argument as FinanceItem
                payUtil.scope.launch { payUtil.alipayPaymentTask(vip, item) }
            }
            5 -> {
                val event = target as SingleLiveEvent<*>
                // compareAndSet clears the pending flag atomically, so each time pending is set to
                // true, at most one delivery reaches an observer.
                if (event.pending.compareAndSet(true, false)) {
                    (argument as Observer<Any?>).onChanged(p1)
                }
            }
            else -> {
                // The string payload is only cast, never used. A null item makes the !! below
                // throw.
                p1 as String
                val adapter = target as GrowthLensAdapter
                val item = argument as DynamicItem?
                adapter.onClick(item!!)
            }
        }
    }
}

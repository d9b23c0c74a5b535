/*
 * Handles results for the pay plan screen: mode 0 stores the chosen FinanceItem, and any other
 * mode treats the value as a payment-complete flag.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.data.network.response.model.FinanceItem

class AllPayPlanCallback(
    private val activity: AllPayPlanActivity,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                val item = o as FinanceItem
                activity.financeItem = item
            }

            else -> {
                // A null or non-Boolean value makes this cast throw. False is ignored, and true
                // marks hasPaid and shows the payment confirm with 0.
                val complete = o as Boolean
                if (complete) {
                    activity.hasPaid = true
                    activity.logger.v("wxPayCompleteLiveData, hasPaid:${activity.hasPaid}")
                    activity.lazyDelegate.value.showPaymentConfirm(0)
                }
            }
        }
    }

}

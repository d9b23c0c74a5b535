package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.ViewModel
import com.brarimex.data.network.api.AppApi
import com.brarimex.data.network.api.FinanceApi
import com.brarimex.data.network.api.VipApi

/**
 * Holds the app, VIP and finance APIs for the pay plan screen.
 */
class PayPlanViewModel(
    val appApi: AppApi,
    val vipApi: VipApi,
    val financeApi: FinanceApi,
) : ViewModel() {

}

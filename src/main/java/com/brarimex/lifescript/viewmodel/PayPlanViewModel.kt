/*
 * Offers one load for the discounted member plan: it launches in viewModelScope, hands the three
 * callbacks to LoadDiscountVipCoroutine unchanged and keeps no result on this ViewModel.
 */
package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarimex.data.network.api.AppApi
import com.brarimex.data.network.api.FinanceApi
import com.brarimex.data.network.api.VipApi
import com.brarimex.data.network.response.model.FinanceItem
import kotlinx.coroutines.launch

class PayPlanViewModel(
    val appApi: AppApi,
    val vipApi: VipApi,
    val financeApi: FinanceApi,
) : ViewModel() {

    /** 加载折扣会员套餐 */
    fun loadDiscountMember(
        onStart: () -> Unit,
        onSuccess: (FinanceItem) -> Unit,
        onFail: (Int, String) -> Unit,
    ) {
        viewModelScope.launch {
            LoadDiscountVipCoroutine(onStart, onSuccess, onFail)
        }
    }
}

/*
 * Passes a failed Finance response's code and message to onFail, with an empty string for a null
 * message.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.Finance

class VipFailureLambda(
    private val onFail: (Int, String) -> Unit,
    private val vip: CommonResponse<Finance>
) : () -> Unit {
    override fun invoke() {
        onFail(vip.code, vip.msg ?: "")
    }
}

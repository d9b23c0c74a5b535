/*
 * Runs a wealth calibration request as a suspend callable. It signals onStart and sends the
 * request to the wealth API. A code of 0 passes the result to onSuccess; other codes go to onFail
 * with the server code and message.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.response.model.WealthCalibrateRequest
import com.brarimex.data.network.response.model.WealthCalibrateResult

class WealthCalibrateLambda(
    private val onStart: () -> Unit,
    private val model: MainViewModel,
    private val request: WealthCalibrateRequest,
    private val onSuccess: (WealthCalibrateResult) -> Unit,
    private val onFail: (Int, String) -> Unit
) : (suspend () -> Unit) {
    override suspend fun invoke() {
        try {
            onStart()
            val result = model.wealthApi.calibrate(request)
            if (result.code == 0) {
                onSuccess(result.data!!)
            } else {
                onFail(result.code, result.msg ?: "")
            }
        } catch (e: Exception) {
            model.logger.e("wealthCalibrate(), e:$e")
            // Any exception, including one from onStart or onSuccess, becomes code -1; the
            // fallback text is used only when the exception has no message.
            onFail(-1, e.message ?: "请求失败，请稍后重试")
        }
    }
}

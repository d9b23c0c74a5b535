/*
 * Requests an SMS code for a mobile number. It calls start first, then success, or fail with a
 * message.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.SmsCodeRequest

class SendSmsCode (
    private val start: () -> Unit,
    private val viewModel: LoginRegisterViewModel,
    private val mobile: String,
    private val type: Int,
    private val bindMode: Boolean?,
    private val success: () -> Unit,
    private val fail: (msg:String) -> Unit,
) {
    suspend operator fun invoke() = try {
        start()
        val response = viewModel.oauthApi.sendSmsCode(
            SmsCodeRequest(mobile, type, bindMode)
        )
        // Success needs both code zero and a true data flag. A false flag goes to fail with the
        // server message or a fixed fallback.
        if (response.code == 0 && response.data!!) {
            success()
        } else {
            fail(response.msg ?: "发送验证码失败")
        }
    } catch (e: Exception) {
        // fail takes only a message, so an exception passes no code.
        fail(e.message ?: "请求失败，请稍后重试")
    }
}

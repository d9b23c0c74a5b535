/*
 * Requests one of two kinds of app protocol and hands the AppProtocol to onSuccess on code 0;
 * otherwise the server's code and message go to onFail.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.AppProtocolRequest
import com.brarimex.data.network.response.model.AppProtocol
import kotlinx.coroutines.CoroutineScope

/**
 * 请求协议内容协程
 * */
suspend fun CoroutineScope.FetchProtocolCoroutine(
    onStart: () -> Unit,
    model: MainViewModel,
    isQuestion: Boolean,
    onSuccess: (protocol: AppProtocol) -> Unit,
    onFail: (code: Int, msg: String) -> Unit
) {
    try {
        onStart()
        // isQuestion true sends type "1", false sends "2"; the other two request fields stay null.
        val request = AppProtocolRequest(if (isQuestion) "1" else "2", null, null)
        val res = model.appApi.protocol(request)
        if (res.code == 0) {
            val protocol = res.data!!
            onSuccess(protocol)
        } else {
            onFail(res.code, res.msg ?: "")
        }
    } catch (e: Exception) {
        model.logger.e("protocol(), e:${e.message}")
        onFail(-1, e.message?:"请求失败，请稍后重试")
    }
}

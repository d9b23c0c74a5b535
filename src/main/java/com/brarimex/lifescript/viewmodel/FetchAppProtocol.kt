/*
 * Requests the app protocol with fixed arguments and passes the returned data to the callback when
 * the response code is zero.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.AppProtocolRequest
import com.brarimex.data.network.response.model.AppProtocol

class FetchAppProtocol (
    private val viewModel: LoginRegisterViewModel,
    private val result: (AppProtocol) -> Unit
) {
    suspend operator fun invoke() {
        try {
        val request = AppProtocolRequest(
            "2", null, null
        )
        val response = viewModel.appApi.protocol(request)
        // A non-zero code leaves the callback uncalled, and exceptions are only printed.
        if (response.code == 0) {
            result(response.data!!)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    }
}

/*
 * Exchanges the locally stored refresh token for new OAuth data and saves it, logging any failure,
 * including a missing token.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.util.DataUtils

suspend fun TestingViewModel.refreshTokenCoroutine() {
    try {
        val data = DataUtils.localOauth()?.refreshToken
        val body = oAuthApi.refreshToken(data!!)
        DataUtils.saveOAuth(body.data!!)
        logger.d("refreshToken(), ${body}")
    } catch (e: Exception) {
        logger.e(e, "refreshToken(), e:${e.message}")
    }
}

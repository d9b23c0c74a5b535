/*
 * Four required String fields plus an Int userId, none nullable.
 */
package com.brarimex.data.network.request

data class AppAppealRequest(
    val appealContent: String,
    val appealType: String,
    val imgUrl: String,
    val mobile: String,
    val userId: Int
)

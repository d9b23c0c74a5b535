/*
 * Holds pricing details from a response, including floorPrice, price and countDownMinute.
 */
package com.brarimex.data.network.response.model

data class EvaluateCancelPay(
    val countDownMinute: Int,
    val floorPrice: Int,
    val floorPriceEmotion: String,
    val price: Int
)

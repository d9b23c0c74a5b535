/*
 * Response values made of an integer countdown, two integer prices and one string.
 */
package com.brarimex.data.network.response.model

data class AstrologyCancelPay(
    val countDownMinute: Int,
    val floorPrice: Int,
    val floorPriceEmotion: String,
    val price: Int
)

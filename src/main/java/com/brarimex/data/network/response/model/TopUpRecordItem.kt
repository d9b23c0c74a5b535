/*
 * Holds one top-up record: prices, bonus amounts, product counts, payment channel and order
 * numbers, payment time and refund status.
 */
package com.brarimex.data.network.response.model

data class TopUpRecordItem(
    val bonusPrice: Int,
    val bonusProductNum: Int,
    val id: Int,
    val payChannelCode: String,
    val payChannelName: String,
    val payOrderChannelOrderNo: String,
    val payOrderId: Int,
    val payPrice: Int,
    val payTime: String,
    val productNum: Int,
    val productPrice: Int,
    val refundStatus: Int,
    val totalPrice: Int
)

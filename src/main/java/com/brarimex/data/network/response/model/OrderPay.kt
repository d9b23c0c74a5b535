/*
 * Models one payment order from a network response, with prices and fees as whole numbers and all
 * times as unparsed strings.
 */
package com.brarimex.data.network.response.model

/**
 * Being a data class, equality and copy cover all twenty-one fields.
 */
data class OrderPay(
    val appId: Int,
    val body: String,
    val channelCode: String,
    val channelFeePrice: Int,
    val channelFeeRate: Int,
    val channelId: Int,
    val channelOrderNo: String,
    val channelUserId: String,
    val createTime: String,
    val expireTime: String,
    val extensionId: Int,
    val id: Int,
    val merchantOrderId: String,
    val no: String,
    val notifyUrl: String,
    val price: Int,
    val refundPrice: Int,
    val status: Int,
    val subject: String,
    val successTime: String,
    val userIp: String
)

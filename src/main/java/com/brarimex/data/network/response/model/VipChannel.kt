/*
 * Immutable holder for one channel result. It keeps the channel error code and message, order and
 * user ids, display content and mode, trade number, status and success time, and nests a
 * VipRawData. Every String field is non-null.
 */
package com.brarimex.data.network.response.model

data class VipChannel(
        // 渠道错误码
        val channelErrorCode: String,
        // 渠道错误提示
        val channelErrorMsg: String,
        // 渠道订单号
        val channelOrderNo: String,
        // 渠道用户ID
        val channelUserId: String,
        val displayContent: String,
        val displayMode: String,
        val outTradeNo: String,
        // 渠道支持数据
        val rawData: VipRawData,
        val status: Int,
        val successTime: String
)

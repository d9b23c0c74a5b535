package com.brarimex.data.network.response.model

/**
 * Times here are Strings, unlike the Long times in AppQueryFeedbackItem.
 */
data class AppQueryAppealItem(
    val appealContent: String, //申诉内容
    val createTime: String, //申诉时间
    val handleImg: String,
    val handleRes: String, //处理结果
    val handleStatus: Int, //申诉状态
    val handleTime: String, //处理时间
    val id: Int,
    val imgUrl: String, //截图
    val userId: Int //用户id
)

package com.brarimex.data.network.response.model

/**
 * Times are Long here; the handle fields and relationInfo may be null.
 */
data class AppQueryFeedbackItem(
    val id: Int,
    val feedbackContent: String, //问题描述
    val feedbackType: String, //反馈类型
    val relationInfo: String?, //关联信息
    val imgUrl: String?, //截图
    val handleRes: String?, //处理结果
    val handleStatus: Int, //处理状态
    val handleTime: Long?, //处理时间
    val handleImg: String?,
    val createTime: Long, //创建时间

)

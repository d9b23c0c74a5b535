/*
 * Bundles one feedback entry: content and type are required, while the image and contact fields
 * are nullable.
 */
package com.brarimex.data.network.request

/**
 * userId has no default, so every call must pass it, even as null.
 */
data class AppFeedbackRequest(
    val feedbackContent: String,//反馈内容
    val feedbackType: String,//反馈类型
    val imgUrl: String?,//图片地址
    val relationInfo: String?,//联系方式
    val handleImg: String? = null,//处理图片
    val handleRes: String? = null,//处理结果
    val handleStatus: Int? = null,//处理状态
    val handleTime: String? = null,//处理时间
    val id: Int? = null,
    val productType: String? = null,
    val userId: Int?,
)

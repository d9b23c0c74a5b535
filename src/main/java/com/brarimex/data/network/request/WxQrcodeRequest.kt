package com.brarimex.data.network.request

/**
 * 获取微信小程序码请求
 */
data class WxQrcodeRequest(
    val autoColor: Boolean,
    val checkPath: Boolean,
    val hyaline: Boolean,
    val path: String,
    val scene: String,
    val width: Int
)

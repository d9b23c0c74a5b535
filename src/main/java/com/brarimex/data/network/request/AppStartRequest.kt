/*
 * Holds the app version name and code plus device and system details, all required.
 */
package com.brarimex.data.network.request

data class AppStartRequest(
    val appVersion: String,// 版本名称
    val brandModel: String,// 品牌型号
    val phoneModel: String,
    val systemInfo: String,// 系统版本号
    val versionCode: Int// 版本号
)

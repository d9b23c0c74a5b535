/*
 * Describes an app update check result; every field has a default, so missing values fall back to
 * false, zero or null.
 */
package com.brarimex.data.network.response.model

data class CheckVersionRespVO(
    val hasUpdate: Boolean = false,
    val versionName: String? = null,
    val versionCode: Long = 0,
    val downloadUrl: String? = null,
    val fileSize: Long = 0,
    val md5: String? = null,
    val forceUpdate: Int = 0,
    val updateLog: String? = null,
)

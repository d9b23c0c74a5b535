/*
 * Carries version details: version name and integer code, download URL, icon, description and an
 * integer isForce.
 */
package com.brarimex.data.network.response.model

data class AppVersion(
    val appIcon: String,
    val downloadUrl: String,
    val isForce: Int,
    val version: String,
    val versionCode: Int,
    val versionDepict: String
)

/*
 * Holds the app start payload: app and start icons, background URL, slogan texts, an id and the
 * nested AppVersion.
 */
package com.brarimex.data.network.response.model

data class AppStart(
    val appIcon: String,
    val appStartIcon: String,
    val appVersion: AppVersion,
    val backgroundUrl: String,
    val id: Int,
    val slogan: String,
    val sloganDesc: String
)

/*
 * Holds one message's title, text and time, plus the sender's nickname and avatar.
 */
package com.brarimex.data.network.response.model

data class AppMessageItem(
    val avatarUrl: String,
    val message: String,
    val msgTime: String,
    val nickName: String,
    val title: String
)

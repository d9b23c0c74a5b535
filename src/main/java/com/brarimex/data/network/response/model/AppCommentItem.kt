/*
 * Holds one comment: its author, the business it targets, its text, image, time and score.
 */
package com.brarimex.data.network.response.model

data class AppCommentItem(
    val avatar: String,
    val businessId: Int,
    val commentImg: String,
    val content: String,
    val createTime: String,
    val id: Int,
    val nickName: String,
    val score: Int,
    val userId: Int
)

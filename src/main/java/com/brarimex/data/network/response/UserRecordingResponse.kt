/*
 * Describes one recording with its audio URL; recognizedText and duration may be null.
 */
package com.brarimex.data.network.response

data class UserRecordingResponse(
    val id: Long,
    val userId: Long,
    val audioUrl: String,
    val recognizedText: String?,
    val duration: Int?,
    val createTime: Long,
    val creator: String
)

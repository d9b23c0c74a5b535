package com.brarimex.lifescript.ui.activity

import chat.model.MessageType
import chat.model.UserMessage
import com.brarimex.data.network.repository.UserRecordingRepository
import com.brarimex.data.network.response.ApiResponse

/**
 * One page of the user's recordings as memo rows (AIChatActivity's voice memo feed); a failed
 * request throws with the server message.
 */
suspend fun UserRecordingRepository.getUserMessages(pageNo: Int, pageSize: Int): List<UserMessage> {
    return when (val result = getUserRecordingPage(pageNo, pageSize)) {
        is ApiResponse.Success -> result.data.list.map { r ->
            val seconds = r.duration ?: 0
            UserMessage(
                id = r.id.toString(),
                type = MessageType.USER_SENT,
                text = r.recognizedText ?: "",
                timestamp = r.createTime,
                audioDuration = if (seconds <= 0) "0:00" else "${seconds / 60}:" + String.format("%02d", seconds % 60),
                audioUrl = r.audioUrl
            )
        }
        is ApiResponse.Error -> throw IllegalStateException(result.message ?: "加载失败")
        is ApiResponse.Loading -> emptyList()
    }
}

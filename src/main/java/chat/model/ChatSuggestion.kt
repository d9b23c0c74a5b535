package chat.model

import com.brarimex.data.network.response.model.Suggestion

/**
 * 聊天建议数据
 */
data class ChatSuggestion(
    val messageId: String,           // 对应的 ChatMessage ID
    val timestamp: Long = System.currentTimeMillis(),
    val suggestions: List<String> // 建议列表
)

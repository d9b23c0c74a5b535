package chat.model

/**
 * 引用消息数据
 */
data class QuotedMessage(
    val id: String,
    val text: String,
    val isFromUser: Boolean
)

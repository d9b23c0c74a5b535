package chat.model

/**
 * 用户消息数据类
 */
data class UserMessage(
    val id: String,
    val type: MessageType,
    val text: String? = null,
    val imageUrl: String? = null,
    val avatarUrl: String? = null,
    val timestamp: Long,
    val quotedMessage: QuotedMessage? = null,
    val showContentHeader: Boolean? = null,
    val titleText: String? = null,
    val contentText: String? = null,
    val hasAudio: Boolean = false,
    val audioDuration: String? = null,
    val audioUrl: String? = null,
    val audioText: String? = null,
    var isPlaying: Boolean = false
)

package chat.model

import com.brarimex.data.network.response.model.FinanceItem
import com.brarimex.data.network.response.model.Suggestion

/**
 * 聊天消息数据类
 */
data class ChatMessage(
    val id: String,
    val type: ChatMessageType,
    val text: String? = null,
    val imageUrl: String? = null,
    val avatarUrl: String? = null,
    var anim: Boolean = false,

    val firstContent: Any? = null,

    val taskFirstContent: TaskFirstContent? = null,
    
    // suggestions 数据
    val suggestion: List<String>? = null,
    
    // FinanceItem 数据
    val financeItem: FinanceItem? = null,

    val timestamp: Long = System.currentTimeMillis(),
    
    // 引用消息
    val quotedMessage: QuotedMessage? = null
)

package chat.model

/**
 * Row kinds of the AI chat list; value is the adapter's view type.
 */
enum class ChatMessageType(val value: Int) {
    SENT(0),
    RECEIVED_FIRST(1),
    RECEIVED_SUGGESTION(2),
    RECEIVED_CONTENT(3),
    RECEIVED_VIP(4),
    TIME(5),
    LOADING(6),
    RECEIVED_TASK_FIRST(7)
}

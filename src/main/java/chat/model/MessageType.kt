package chat.model

/**
 * Row kinds of the voice memo feed (UserMessageAdapter); value is the adapter's view type.
 */
enum class MessageType(val value: Int) {
    USER_MESSAGE_ONLY(0),
    TIME_SEPARATOR(1),
    USER_IMAGE_MESSAGE(2),
    USER_SENT(3)
}

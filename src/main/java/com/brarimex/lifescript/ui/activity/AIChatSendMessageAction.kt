/*
 * Adds the user's outgoing message to the chat, with a time marker before it when
 * isConversationStart is true. It then shows the loading row, scrolls down and empties the input
 * box.
 */
package com.brarimex.lifescript.ui.activity

import chat.model.ChatMessage
import chat.model.ChatMessageType
import chat.model.QuotedMessage
import java.util.UUID

internal class AIChatSendMessageAction(
    private val activity: AIChatActivity,
    private val message: String,
    private val messageExtra: QuotedMessage?
) : (Boolean) -> Unit {

    override fun invoke(isConversationStart: Boolean) {
        if (isConversationStart) {
            val id = UUID.randomUUID().toString()
            val message = ChatMessage(
                id = id,
                type = ChatMessageType.TIME
            )
            activity.chatAdapter.addMessage(message)
        }
        // Each message gets its own random UUID as id. The sent bubble uses the coach's avatar,
        // which is null when coach is null, and keeps any quoted message.
        val id = UUID.randomUUID().toString()
        val message = ChatMessage(
            id = id,
            type = ChatMessageType.SENT,
            text = this.message,
            imageUrl = activity.coach?.avatar,
            quotedMessage = messageExtra
        )
        activity.chatAdapter.addMessage(message)
        // The loading row is added after the sent message, so it follows it in add order.
        activity.chatAdapter.showLoading()
        activity.scrollToBottom()
        activity.binding.inputEdit.text?.clear()
    }


}

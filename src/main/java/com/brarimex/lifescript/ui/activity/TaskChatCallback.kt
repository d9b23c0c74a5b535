/*
 * Callback for TaskChatActivity whose mode says how the value is read: 0 is a Boolean scroll
 * request, 2 is a list that replaces all messages, 3 is a string to send, 4 is a message to quote,
 * 5 is quote text for showQuotePreview, and 1 or any other mode is a single message to append. The
 * value is cast per mode, so a value of the wrong type throws ClassCastException.
 */
package com.brarimex.lifescript.ui.activity

import android.view.View
import chat.model.ChatMessage

class TaskChatCallback(private val activity: TaskChatActivity, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val shouldScroll = value as Boolean
                if (shouldScroll) {
                    // The scroll is posted to the recycler view with a 100 ms delay; false does
                    // nothing.
                    activity.binding.recyclerView.postDelayed(TaskChatRunnable(activity, 0), 100L)
                }
                return Unit
            }
            1 -> {
                val message = value as ChatMessage
                activity.adapter.addMessage(message)
                activity.scrollToBottom()
                return Unit
            }
            2 -> {
                val messages = value as List<ChatMessage>
                // Clearing first makes the adapter hold exactly the given list; an empty list
                // leaves the chat empty and still scrolls.
                activity.adapter.clearMessages()
                messages.forEach { message ->
                    activity.adapter.addMessage(message)
                }
                activity.scrollToBottom()
                return Unit
            }
            3 -> {
                val content = value as String
                activity.sendMessage(content)
                return Unit
            }
            4 -> {
                val message = value as ChatMessage
                // Mode 4 stores the quote and shows the preview directly, while mode 5 hands only
                // the text to showQuotePreview.
                activity.currentQuote = message
                activity.binding.quotePreview.visibility = View.VISIBLE
                activity.binding.tvQuoteText.text = message.text
                return Unit
            }
            5 -> {
                val quoteText = value as String
                activity.showQuotePreview(quoteText)
                return Unit
            }
            else -> {
                val message = value as ChatMessage
                activity.adapter.addMessage(message)
                activity.scrollToBottom()
                return Unit
            }
        }
    }
}

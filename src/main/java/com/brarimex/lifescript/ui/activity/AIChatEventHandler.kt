/*
 * Dispatches one callback value to the chat activity. The branch index fixed at construction
 * chooses both the cast applied to the value and the action taken, so a value of the wrong type
 * for that branch throws ClassCastException. Branch 0 and any unlisted index show a quote preview,
 * and branch 2 turns an AI reply into a received chat message.
 */
package com.brarimex.lifescript.ui.activity

import chat.model.ChatMessage
import chat.model.ChatMessageType
import chat.model.UserMessage
import com.brarimex.data.network.response.model.FinanceItem

class AIChatEventHandler(
    private val activity: AIChatActivity,
    private val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val quoteText = value as String
                this.activity.showQuotePreview(quoteText)
            }
            1 -> {
                if (value as Boolean) {
                    // Only a true value schedules AIChatRunnable with branch 4 on the list view
                    // after 100 ms; false does nothing.
                    this.activity.binding.recyclerView.postDelayed(
                        AIChatRunnable(this.activity, 4),
                        100L,
                    )
                }
            }
            2 -> {
                // The reply may be null; the loading row is removed and the list scrolled to the
                // bottom either way.
                val aiText = value as String?
                this.activity.chatAdapter.removeLoading()
                aiText?.let { nonNullAiText ->
                    android.util.Log.d("AIChatActivity", "收到AI回复: ${nonNullAiText.take(100)}...")
                    // Replies containing this marker text are logged but never added to the
                    // adapter.
                    val shouldHide = nonNullAiText.contains("{{总结我今日的所思所想")
                    android.util.Log.d("AIChatActivity", "消息过滤检查 - 包含'{{总结我今日的所思所想': $shouldHide")
                    if (!shouldHide) {
                        // Only the logged preview is shortened: a 45-character reply logs its
                        // first 30 characters plus "...", while the message gets the full text.
                        val toastText = if (nonNullAiText.length > 30) {
                            "${nonNullAiText.take(30)}..."
                        } else {
                            nonNullAiText
                        }
                        com.brarimex.data.network.log.UserActionLogger.log("AI收到回复", toastText)
                        android.util.Log.d("AIChatActivity", "添加消息到Adapter")
                        this.activity.chatAdapter.addMessage(
                            ChatMessage(
                                id = java.util.UUID.randomUUID().toString(),
                                type = ChatMessageType.RECEIVED_CONTENT,
                                text = nonNullAiText,
                            )
                        )
                    } else {
                        android.util.Log.w("AIChatActivity", "消息已隐藏，包含特定标记: {{总结我今日的所思所想")
                        com.brarimex.data.network.log.UserActionLogger.log("AI回复被隐藏", "包含特定标记")
                    }
                }
                this.activity.scrollToBottom()
            }
            3 -> {
                val message = value as UserMessage
                this.activity.logger.d("User message clicked: ${message.id}")
            }
            4 -> {
                val messageText = value as String
                this.activity.sendMessage(messageText)
            }
            5 -> {
                val selectedGoods = value as FinanceItem
                this.activity.pendingLazy.value.showPaymentChoice(selectedGoods)
            }
            6 -> {
                val message = value as ChatMessage
                this.activity.quotedMessage = message
                // 0 is View.VISIBLE; the preview shows the whole clicked message text, and that
                // message is kept as the one being quoted.
                this.activity.binding.quotePreview.visibility = 0
                this.activity.binding.tvQuoteText.text = message.text
            }
            else -> {
                val quoteText = value as String
                this.activity.showQuotePreview(quoteText)
            }
        }
    }
}

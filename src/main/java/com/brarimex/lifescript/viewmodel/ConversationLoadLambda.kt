/*
 * Fetches a user's conversation with an agent through the chat API, passing a fixed third argument
 * of 100.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.response.model.AIConversations

internal suspend fun AIChatViewModel.loadConversation(
    agentToken: String,
    userId: String
): AIConversations {
    return aiChatApi.conversation(
        agentToken,
        userId,
        100
    )
}

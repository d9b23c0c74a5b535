/*
 * Hands a suggestion chat message straight to the onSuggestion callback without changing it.
 */
package com.brarimex.lifescript.viewmodel

import chat.model.ChatMessage

/**
 * 将建议消息交给回调。
 */
private suspend fun SuggestionDispatchLambda(
    onSuggestion: (ChatMessage) -> Unit,
    suggestionMessage: ChatMessage
) {
    onSuggestion(suggestionMessage)
}

/*
 * Unpacks a history pair and passes its message list, then its flag, to the caller's callback.
 */
package com.brarimex.lifescript.viewmodel

import chat.model.ChatMessage

internal fun AIChatViewModel.deliverHistory(
    onHistory: (List<ChatMessage>, Boolean) -> Unit,
    historyResult: Pair<List<ChatMessage>, Boolean>
) {
    onHistory.invoke(historyResult.first, historyResult.second)
}

/*
 * Passes the given message list straight to onSuccess, unchanged and without suspending.
 */
package com.brarimex.lifescript.viewmodel

import chat.model.ChatMessage
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.NotifyMessageList(
    onSuccess: (List<ChatMessage>) -> Unit,
    messageList: List<ChatMessage>
) {
    onSuccess(messageList)
}

/*
 * Invoking the object passes its stored chat message to the stored callback.
 */
package com.brarimex.lifescript.viewmodel

import chat.model.ChatMessage

class DispatchFirstTaskMessage (
    private val onTaskFirst:(message: ChatMessage) -> Unit,
    private val taskFirstMessage : ChatMessage
) {
    suspend operator fun invoke() = onTaskFirst(taskFirstMessage)
}

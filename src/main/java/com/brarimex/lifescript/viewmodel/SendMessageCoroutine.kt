/*
 * Sends one user message to the task chat agent in blocking mode and stores the returned
 * conversation and message ids on the view model. When no suggestion fetch is recorded for this
 * task within the expiry window, it also requests suggested replies. Replies are collected in
 * order: the agent's answer first, then at most one suggestion entry. Every callback is switched
 * to the main dispatcher, and any exception after the token check is reported as code -1.
 */
package com.brarimex.lifescript.viewmodel

import android.util.Log
import chat.model.ChatMessage
import chat.model.ChatMessageType
import com.brarimex.data.cache.SystemCache
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.request.AIChatRequest
import com.brarimex.data.network.request.Inputs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Send user message to AI agent and fetch suggestions.
 */
internal suspend fun TaskChatViewModel.sendMessageCoroutine(
    text: String,
    onStart: () -> Unit,
    onFail: (Int, String) -> Unit,
    onSuccess: (List<ChatMessage>) -> Unit
) {
    val messages = mutableListOf<ChatMessage>()
    try {
        withContext(Dispatchers.Main) { onStart() }

        // An empty task token stops the send before any network call and is reported as 401.
        val token = TaskChatViewModel.getTaskToken()
        if (token.isEmpty()) {
            withContext(Dispatchers.Main) { onFail(401, "未登录，请重新登录") }
            return
        }
        val oauthInfo = UserCache.getOauthInfo()
        // The user id joins the user id and taskId, so user 7 and task 3 give "7_3". With no oauth
        // info, the prefix becomes the text null.
        val userId = "${oauthInfo?.userId}_$taskId"
        val inputs = Inputs(
            userToken = oauthInfo?.accessToken ?: "",
            goalTaskId = taskId.toString()
        )
        // cursor carries the conversation id from the previous reply, so successive sends continue
        // the same conversation.
        val request = AIChatRequest(
            conversation_id = cursor,
            files = null,
            inputs = inputs,
            query = text,
            response_mode = "blocking",
            user = userId
        )
        Log.d("TaskChatViewModel", "sendMessage(), taskId=$taskId, goalTaskId=${request.inputs.goalTaskId}, userId=$userId")
        val chatResponse = taskChatApi.chatMessages(token, request)
        // These are stored before the suggestion step, because lastMessageId supplies
        // afterMessageId below.
        cursor = chatResponse.conversation_id
        lastMessageId = chatResponse.message_id

        messages.add(
            ChatMessage(
                id = chatResponse.message_id,
                type = ChatMessageType.RECEIVED_CONTENT,
                text = chatResponse.answer,
                anim = true
            )
        )

        val lastSuggestionTime = UserCache.getTaskSuggestionTime(taskId)
        val currentTime = System.currentTimeMillis()
        // A stored time of 0 means no suggestion fetch has been recorded for this task.
        val isFirstChat = lastSuggestionTime == 0L
        // Suggestions expire after 5 days
        val isSuggestionExpired = (currentTime - lastSuggestionTime) > 432_000_000L
        Log.d("TaskChatViewModel", "sendMessage(), lastSuggestionTime=$lastSuggestionTime, isFirstChat=$isFirstChat, isSuggestionExpired=$isSuggestionExpired")
        if (isFirstChat || isSuggestionExpired) {
            val taskAgentToken = SystemCache.getTaskAgentToken()
            // A message id that is not numeric falls back to 0.
            val afterMessageId = lastMessageId.toIntOrNull() ?: 0
            val suggestedResponse = taskApi.getSuggested(taskAgentToken, taskId, afterMessageId, this@sendMessageCoroutine.userGoalId)
            Log.d("TaskChatViewModel", "sendMessage(), suggested.code=${suggestedResponse.code}, suggested.data=${suggestedResponse.data}")
            // The time is saved whatever code comes back, so a failed fetch is not repeated until
            // the window passes again.
            UserCache.saveTaskSuggestionTime(taskId, currentTime)
            if (suggestedResponse.code == 0) {
                // The data is cast without a check, and a null or empty list adds no suggestion
                // message.
                val suggestions = suggestedResponse.data as List<String>?
                if (!suggestions.isNullOrEmpty()) {
                    messages.add(
                        ChatMessage(
                            id = UUID.randomUUID().toString(),
                            type = ChatMessageType.RECEIVED_SUGGESTION,
                            anim = false,
                            suggestion = suggestions
                        )
                    )
                }
            }
        }

        // The list holds the answer and, at most, one suggestion entry.
        withContext(Dispatchers.Main) { onSuccess(messages) }
    } catch (e: Exception) {
        Log.e("TaskChatViewModel", "sendMessage error: ${e.message}")
        withContext(Dispatchers.Main) { onFail(-1, e.message ?: "请求失败") }
    }
}

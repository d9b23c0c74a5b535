/*
 * Drives the task chat screen. loadMessages pages history from the chat API, and loadTaskFirst
 * builds the opening card from an estimate and tips fetched in parallel. loading and sendMessage
 * launch top-level helpers on Dispatchers.IO and reshape their callbacks for the screen. The
 * public vars userGoalId, taskId, cursor and lastMessageId hold the conversation's position, and
 * loadMessages reads cursor and rewrites lastMessageId on every call.
 */
package com.brarimex.lifescript.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chat.model.ChatMessage
import chat.model.ChatMessageType
import chat.model.QuotedMessage
import chat.model.TaskFirstContent
import com.brarimex.data.cache.SystemCache
import com.brarimex.data.network.api.AIChatApi
import com.brarimex.data.network.api.TaskApi
import com.brarimex.lifescript.ui.activity.SuggestedTask
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.UUID

class TaskChatViewModel(
    context: Context,
    internal val taskApi: TaskApi,
    internal val taskChatApi: AIChatApi
) : ViewModel() {
    companion object {
        /**
         * Reads the token from SystemCache on every call instead of keeping a copy, so the next
         * request sees any updated token.
         */
        internal fun getTaskToken(): String {
            val token = SystemCache.getTaskAgentToken()
            Log.d("TaskChatViewModel", "getTaskToken()")
            return token
        }
    }

    var userGoalId: Int = 0
    var taskId: Int = 0
    /**
     * Paging cursor sent with each history request; starts empty.
     */
    var cursor: String = ""
    /**
     * Id of the first record in the latest history page, or "0" when that page was empty.
     */
    var lastMessageId: String = "0"

    /**
     * 加载聊天记录
     */
    suspend fun loadMessages(receiverId: String): Pair<List<ChatMessage>, Boolean> {
        val messages = mutableListOf<ChatMessage>()
        val token = getTaskToken()
        // Asks for up to 100 records for receiverId, starting at cursor.
        val result = taskChatApi.messages(token, cursor, 100, receiverId)
        // An empty page resets lastMessageId to "0".
        lastMessageId = result.list.getOrNull(0)?.id ?: "0"
        result.list.forEach { message ->
            val query = message.query ?: ""
            val id = message.id
            // A query shaped like "「hi」\nreply" gives idx 3, quoted text "hi" and display text
            // "reply"; the first "」\n" ends the quote, and the quote reuses the record's own id.
            val (displayText, quotedMessage) = if (query.startsWith("「") && query.contains("」\n")) {
                val idx = query.indexOf("」\n", startIndex = 0)
                val quotedText = query.substring(1, idx)
                val realText = query.substring(idx + 2)
                Pair(realText, QuotedMessage(id, quotedText, false))
            } else {
                Pair(query, null)
            }
            // Each record becomes two bubbles with the same id: the query as SENT without
            // animation, then the answer as RECEIVED_CONTENT. The list therefore holds twice as
            // many entries as there are records.
            messages.add(
                ChatMessage(
                    id = message.id,
                    type = ChatMessageType.SENT,
                    text = displayText,
                    anim = false,
                    quotedMessage = quotedMessage
                )
            )
            messages.add(
                ChatMessage(
                    id = message.id,
                    type = ChatMessageType.RECEIVED_CONTENT,
                    text = message.answer
                )
            )
        }
        // The has_more flag is passed through unchanged from the response.
        return Pair(messages, result.has_more)
    }

    /**
     * Loads the task chat (LoadTaskChatLambda): the task card, the history and the suggested
     * questions, which the screen offers in its quick-add dialog. Failures give the message only.
     */
    fun loading(
        onStart: () -> Unit,
        onTaskFirst: (ChatMessage) -> Unit,
        onFail: (String) -> Unit,
        onHistory: (List<ChatMessage>) -> Unit,
        onSuggestion: (List<SuggestedTask>?) -> Unit,
        onComplete: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Error codes and the history's second value are dropped; each suggestion string s
            // becomes SuggestedTask(s, s), and a message without suggestions gives null.
            LoadTaskChatLambda(
                this@TaskChatViewModel,
                onStart,
                { _, msg -> onFail(msg) },
                onTaskFirst,
                { list, _ -> onHistory(list) },
                { message -> onSuggestion(message.suggestion?.map { SuggestedTask(it, it) }) },
                onComplete
            )
        }
    }

    /**
     * Sends one message through the task chat host (sendMessageCoroutine); each reply message
     * (answer, then suggestions) goes to onSuccess.
     */
    fun sendMessage(
        text: String,
        onStart: () -> Unit,
        onSuccess: (ChatMessage) -> Unit,
        onFail: (String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The error code is discarded, and the reply messages reach onSuccess one at a time,
            // in list order.
            sendMessageCoroutine(text, onStart, { _, msg -> onFail(msg) }) { messages -> messages.forEach(onSuccess) }
        }
    }

    /**
     * 加载任务第一条消息
     */
    suspend fun loadTaskFirst(): ChatMessage? {
        Log.d("TaskChatViewModel", "loadTaskFirst(), taskId=${taskId}, userGoalId=${userGoalId}")
        // 并发获取预估和提示
        val estimateDeferred = viewModelScope.async(Dispatchers.Default) {
            // Any failure, including a null response rejected by !!, is logged and turned into
            // null, so the other request's result still counts.
            try {
                val response = getEstimate()!!
                Log.d(
                    "TaskChatViewModel",
                    "loadTaskFirst(), time=${response.data}"
                )
                response
            } catch (e: Exception) {
                Log.e("TaskChatViewModel", "loadTaskFirst(), estimate error:", e)
                null
            }
        }
        // This starts before the estimate is awaited, so both requests run at the same time; they
        // belong to viewModelScope and are cancelled with it.
        val guideDeferred = viewModelScope.async(Dispatchers.Default) {
            try {
                val response = FetchTipsLambda(this@TaskChatViewModel)()!!
                Log.d(
                    "TaskChatViewModel",
                    "loadTaskFirst(), guide=${response.data}"
                )
                response
            } catch (e: Exception) {
                Log.e("TaskChatViewModel", "loadTaskFirst(), guide error:", e)
                null
            }
        }
        // A missing response and null data both become "", so for example estimate "" with tips
        // "x" still produces a card.
        val estimateResult = estimateDeferred.await()?.data ?: ""
        val tipsResult = guideDeferred.await()?.data ?: ""
        Log.d(
            "TaskChatViewModel",
            "loadTaskFirst(), estimate=$estimateResult, tips=$tipsResult"
        )
        // 添加基础信息卡片 (RECEIVED_TASK_FIRST)
        // 预估或提示不为空时才创建基础信息卡片
        if(estimateResult.isNotEmpty() || tipsResult.isNotEmpty()) {
            // The card is built locally, so every call gives it a fresh random id and an empty
            // suggestion list.
            val messageId = UUID.randomUUID().toString()
            val content = TaskFirstContent(
                estimate = estimateResult,
                tips = tipsResult,
                suggestions = emptyList()
            )
            return ChatMessage(
                id = messageId,
                type = ChatMessageType.RECEIVED_TASK_FIRST,
                taskFirstContent = content
            )
        }
        else {
            Log.d(
                "TaskChatViewModel",
                "loadTaskFirst(), estimate and tips are empty, not creating basic info card"
            )
        }
        // Null means both the estimate and the tips came back empty.
        return null
    }
}

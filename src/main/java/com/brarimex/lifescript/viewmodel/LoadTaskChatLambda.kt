/*
 * Loads a task chat screen in stages: the task briefing, then recent message history, then
 * suggested questions, and hands each result to a callback on the main thread. A task token is
 * required, and loading stops with onFail when it is empty. While history exists, suggestions are
 * fetched at most once per five days per task, and the time of the last non-empty fetch is kept in
 * UserCache. Any exception outside the suggestion fetch ends in onFail with code -1, and
 * onComplete is then not called.
 */
package com.brarimex.lifescript.viewmodel

import android.util.Log
import chat.model.ChatMessage
import chat.model.ChatMessageType
import com.brarimex.data.cache.SystemCache
import com.brarimex.data.cache.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadTaskChatLambda(
    model: TaskChatViewModel,
    onStart: () -> Unit,
    onFail: (Int, String) -> Unit,
    onTaskFirst: (ChatMessage) -> Unit,
    onHistory: (List<ChatMessage>, Boolean) -> Unit,
    onSuggestion: (ChatMessage) -> Unit,
    onComplete: () -> Unit
) {
    try {

        // 设置初始状态
        withContext(Dispatchers.Main) { onStart() }

        // 获取 TaskToken
        val taskToken = TaskChatViewModel.getTaskToken()
        Log.d("TaskChatViewModel", "loading(), taskToken=${taskToken}")

        // Returning here skips every later stage, so onComplete never follows this failure.
        if (taskToken.isEmpty()) {
            withContext(Dispatchers.Main) { onFail(-1, "未登录或未完成开场白") }
            return
        }

        // 获取 userId 和 taskId 组合作为 userToken
        val userToken = "${UserCache.getOauthInfo()?.userId}_${model.taskId}"

        Log.d("TaskChatViewModel", "loading(), userId=${userToken}, taskId=${model.taskId}, userGoalId=${model.userGoalId}")

        // 加载任务简报
        val briefing = model.loadTaskFirst()
        // The briefing is optional: a null result skips onTaskFirst and loading continues.
        if (briefing != null) {
            withContext(Dispatchers.Main) {
                onTaskFirst(briefing)
            }
        }

        // 首先加载最新100条消息
        val response = model.taskChatApi.conversation(taskToken, userToken, 100, model.userGoalId)

        val hasMessage = response.list.isNotEmpty()
        // The first item's id becomes the cursor, and an empty page leaves it as an empty string.
        model.cursor = response.list.getOrNull(0)?.id ?: ""

        Log.d("TaskChatViewModel", "loading(), hasMessage=$hasMessage, conversationId=${model.cursor}")

        // History is loaded only when the first page has items and its first item has a non-empty
        // id.
        if (hasMessage && model.cursor.isNotEmpty()) {

            val (messages, hasMore) = model.loadMessages(userToken)
            withContext(Dispatchers.Main) {
                onHistory(messages, hasMore)
            }
        }

        // 判断是否需要加载提问建议
        // 如果距离上次加载提问建议在5天内（432000000 毫秒），则不加载
        val lastSuggestionTime = UserCache.getTaskSuggestionTime(model.taskId)
        val currentTime = System.currentTimeMillis()
        val fiveDays = 5L * 24L * 60L * 60L * 1000L // 5天

        // Suggestions always load when no time is recorded (0) or there are no messages. Otherwise
        // the elapsed time decides: 6 days is 518400000 ms, which is more than 432000000 and loads
        // them, while 4 days skips them.
        val shouldLoadSuggestions = if (lastSuggestionTime == 0L || !hasMessage) {
            // 没有上次加载记录或没消息，需要加载
            true
        } else {
            // 有上次加载记录且有消息，判断是否超过5天
            val timeSinceLastSuggestion = currentTime - lastSuggestionTime
            timeSinceLastSuggestion > fiveDays
        }

        Log.d(
            "TaskChatViewModel",
            "loading(), hasMessage=$hasMessage, lastSuggestionTime=$lastSuggestionTime, shouldLoadSuggestion=$shouldLoadSuggestions"
        )

        // 尝试加载提问建议
        val finalSuggestions = if (shouldLoadSuggestions) {
            // This inner try keeps a failed suggestion request from failing the whole load, and
            // yields an empty list instead.
            try {
                val taskAgentToken = SystemCache.getTaskAgentToken()
                val suggestResponse = model.taskApi.getSuggested(taskAgentToken, model.taskId, 0, model.userGoalId)
                val suggestions = suggestResponse.data ?: emptyList()
                Log.d("TaskChatViewModel", "loading(), load suggestions: result=$suggestions")

                // 如果成功加载到建议，更新时间戳
                if (suggestions.isNotEmpty()) {
                    // The time is saved only for a non-empty result, so an empty answer lets the
                    // next load try again.
                    UserCache.saveTaskSuggestionTime(model.taskId, currentTime)
                }
                suggestions
            } catch (e: Exception) {
                Log.e("TaskChatViewModel", "loading(), load suggestions error: ${e.message}")
                emptyList()
            }
        } else {
            Log.d("TaskChatViewModel", "loading(), skip suggestions loading")
            emptyList()
        }

        Log.d(
            "TaskChatViewModel",
            "loading(), finalSuggestions.isEmpty()=${finalSuggestions.isEmpty()}, size=${finalSuggestions.size}"
        )

        // 添加提问建议（如果有）
        if (finalSuggestions.isNotEmpty()) {
            // All suggestions go into one message with a random UUID as its id.
            val suggestionMessage = ChatMessage(
                id = java.util.UUID.randomUUID().toString(),
                type = ChatMessageType.RECEIVED_SUGGESTION,
                suggestion = finalSuggestions
            )
            withContext(Dispatchers.Main) {
                onSuggestion(suggestionMessage)
            }
        }

        // 完成加载
        withContext(Dispatchers.Main) { onComplete() }
    } catch (e: Exception) {
        Log.e("TaskChatViewModel", "loading error: ${e.message}")
        // The fallback text is used when the exception carries no message.
        withContext(Dispatchers.Main) { onFail(-1, e.message ?: "加载聊天记录失败") }
    }
}

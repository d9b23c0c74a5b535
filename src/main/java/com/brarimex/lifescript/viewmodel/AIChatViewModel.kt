/*
 * Backs the AI chat screen: history is loaded through LoadChatDataCoroutine and messages are sent
 * through SendAiChatCoroutine, both launched on the IO dispatcher in viewModelScope. Companion
 * fields keep the last message list, sync time, coach and finance, and a failed history load hands
 * that kept message list back to the caller. parseQuotedContent splits a leading quoted block from
 * message text, and fetchAgentUserConfig turns request failures into null while letting
 * cancellation pass through.
 */
package com.brarimex.lifescript.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chat.model.ChatMessage
import chat.model.QuotedMessage
import com.brarimex.data.network.api.AIChatApi
import com.brarimex.data.network.api.CoachApi
import com.brarimex.data.network.api.FinanceApi
import com.brarimex.data.network.api.UserRecordingApi
import com.brarimex.data.network.response.model.AgentUserConfig
import com.brarimex.data.network.response.model.Coach
import com.brarimex.data.network.response.model.Finance
import com.brarimex.data.room.repository.DatabaseRepository
import com.brarimex.lifescript.R
import com.brarimex.logger.interfaces.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AIChatViewModel(val context: Context, val logger: Logger, val coachApi: CoachApi, val aiChatApi: AIChatApi, val financeApi: FinanceApi, val userRecordingApi: UserRecordingApi, val databaseRepository: DatabaseRepository) : ViewModel() {
    /**
     * Held in the companion, these values are shared by every instance and outlive any one
     * ViewModel, so a recreated screen still sees the previous messageList, coach and finance.
     */
    companion object {
        var messageList: List<ChatMessage>? = null
        var lastSyncTime: Long = 0
        var currentCoach: Coach? = null
        var currentFinance: Finance? = null
    }

    var userId = "0"
    var coachId = "0"

    /**
     * The pattern comes from the full_format string resource and uses the device's default locale.
     */
    val dateFormat = SimpleDateFormat(context.getString(R.string.full_format), Locale.getDefault())
    /**
     * Formatted once at construction, so it keeps the creation time unless something reassigns it.
     */
    var currentTime: String = dateFormat.format(Date())

    /**
     * 拆分以「…」\n 开头的引用内容，返回剩余正文与引用
     */
    fun parseQuotedContent(content: String, quoteId: String): Pair<String, QuotedMessage?> {
        // Example: "「hi」\nbody" gives end = 3, quote "hi" and rest "body"; the first 」 followed by
        // a newline closes the quote, and text without the leading 「 or that pair is returned
        // whole with no quote.
        return if (content.startsWith("「") && content.contains("」\n")) {
            val end = content.indexOf("」\n")
            val quoteText = content.substring(1, end)
            val rest = content.substring(end + 2)
            Pair(rest, QuotedMessage(quoteId, quoteText, false))
        } else {
            Pair(content, null)
        }
    }

    /**
     * Loads coach, conversation history, suggestions and plans (LoadChatDataCoroutine); onSuccess
     * gets the messages and whether there is any history, onFail the code, message and the
     * messages kept from the last load.
     */
    fun fetchChatHistoryMessages(
        onStart: () -> Unit,
        onSuccess: (List<ChatMessage>, Boolean) -> Unit,
        onFail: (Int, String, List<ChatMessage>?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // On failure the companion messageList is passed to onFail, so the caller can still
            // show the last loaded messages; on success the history flag is simply whether the
            // loaded list is non-empty.
            with(LoadChatDataCoroutine(this@AIChatViewModel, onStart, { code, msg -> onFail(code, msg, messageList) }) { _, messages, _ ->
                deliverHistory(onSuccess, messages to messages.isNotEmpty())
            }) { load() }
        }
    }

    /**
     * Sends one message: consume, then chat-messages (SendAiChatCoroutine). onStart gets whether a
     * new day's conversation starts; callbacks run on the main thread.
     */
    fun sendMessages(
        content: String,
        onStart: (Boolean) -> Unit,
        onSuccess: (String) -> Unit,
        onVip: () -> Unit,
        onFail: (Int, String) -> Unit
    ) {
        // Each callback is wrapped in launch(Dispatchers.Main) inside this IO coroutine, so it
        // runs on the main thread as a child of this coroutine and is dropped if viewModelScope is
        // cancelled before it starts.
        viewModelScope.launch(Dispatchers.IO) {
            SendAiChatCoroutine(
                this@AIChatViewModel,
                { newChat -> launch(Dispatchers.Main) { onStart(newChat) } },
                content,
                { answer -> launch(Dispatchers.Main) { onSuccess(answer) } },
                { launch(Dispatchers.Main) { onVip() } },
                { code, msg -> launch(Dispatchers.Main) { onFail(code, msg) } }
            )
        }
    }

    /** Logs a failed request and gives the text shown to the user. */
    fun reportRequestException(e: Exception): String {
        logger.e(e, "request failed")
        // Falls back to a fixed Chinese prompt when the exception carries no message.
        return e.message ?: "请求失败，请稍后重试"
    }

    suspend fun fetchAgentUserConfig(userId: String): AgentUserConfig? {
        // Only code 0 yields data; other codes and ordinary exceptions give null, while
        // CancellationException is rethrown so coroutine cancellation still propagates.
        return try {
            val response = coachApi.getAgentUserConfig(userId)
            if (response.code == 0) response.data else null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(e, "fetch agent config failed")
            null
        }
    }
}

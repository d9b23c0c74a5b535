package com.brarimex.lifescript.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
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

class AIChatViewModel(private val context: Context, private val logger: Logger, private val coachApi: CoachApi, private val aiChatApi: AIChatApi, private val financeApi: FinanceApi, private val userRecordingApi: UserRecordingApi, private val databaseRepository: DatabaseRepository) : ViewModel() {
    companion object {
        /**
         * Companion state is shared by every instance and outlives any single ViewModel.
         */
        var messageList: List<*>? = null
        var lastSyncTime: Long = 0
        var currentCoach: Coach? = null
        var currentFinance: Finance? = null
    }

    var userId = "0"
    private var coachId = "0"

    /**
     * Pattern comes from resources with the default locale; SimpleDateFormat is not thread-safe,
     * so keep it on one thread.
     */
    val dateFormat = SimpleDateFormat(context.getString(R.string.full_format), Locale.getDefault())
    /**
     * Captured once at construction and never refreshed.
     */
    private var currentTime = dateFormat.format(Date())

    /**
     * 拆分以「…」\n 开头的引用内容，返回剩余正文与引用
     */
    private fun parseQuotedContent(content: String, quoteId: String): Pair<String, QuotedMessage?> {
        // Needs both markers. Because index 0 is 「, end is at least 1. For "「hi」\nbody", the quote
        // is "hi" and the rest is "body".
        return if (content.startsWith("「") && content.contains("」\n")) {
            val end = content.indexOf("」\n")
            val quoteText = content.substring(1, end)
            val rest = content.substring(end + 2)
            Pair(rest, QuotedMessage(quoteId, quoteText, false))
        } else {
            Pair(content, null)
        }
    }

    suspend fun fetchAgentUserConfig(userId: String): AgentUserConfig? {
        return try {
            val response = coachApi.getAgentUserConfig(userId)
            // A nonzero code and an exception both give null, so callers cannot tell them apart.
            if (response.code == 0) response.data else null
        } catch (e: Exception) {
            null
        }
    }
}

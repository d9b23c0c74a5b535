/*
 * Loads everything the chat screen needs in one coroutine and reports the result through three
 * callbacks, each invoked on the main dispatcher. After an agent-token check it starts the coach,
 * conversation-list and finance requests together with async, then awaits them in that order.
 * While waiting it builds the ChatMessage list from the message history and adds a suggestion
 * card. Every failure path calls onFail once and returns. Only a full success sorts the list,
 * writes it with the coach and finance into AIChatViewModel's shared static fields, and calls
 * onSuccess; load must run as an extension on a CoroutineScope so the async children belong to it.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.response.model.AIConversations
import com.brarimex.data.network.response.model.AIMessage
import com.brarimex.data.network.response.model.Coach
import com.brarimex.data.network.response.model.Finance
import com.brarimex.data.network.response.model.Suggestion
import com.brarimex.data.cache.SystemCache
import chat.model.ChatMessage
import chat.model.ChatMessageType
import chat.model.ChatSuggestion
import com.brarimex.lifescript.ui.activity.SortComparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.UUID

/**
 * AI 对话数据加载协程模块
 * <p>
 * 在后台协程中一次性加载所有聊天所需数据，然后在主线程回调。
 *
 * 加载流程：
 * 1. 检查 Agent Token 是否可用
 * 2. 并发加载：Coach 信息、对话历史、Finance 信息
 * 3. 加载完成后汇总消息列表并回调
 *
 * @param model ViewModel 引用，用于调用 API 和记录日志
 * @param onStart 加载开始的回调
 * @param onFail 加载失败的回调（code, msg）
 * @param onSuccess 加载成功的回调（coach, messages, finance）
 *
 */
class LoadChatDataCoroutine(
    private val model: AIChatViewModel,
    private val onStart: () -> Unit,
    private val onFail: (Int, String) -> Unit,
    private val onSuccess: (Coach, List<ChatMessage>, Finance) -> Unit
) {

    /**
     * 执行数据加载
     *
     * 使用 async 并发发起 Coach、Conversation、Finance 三个请求，
     * 全部完成后汇总数据并回调。
     */
    suspend fun CoroutineScope.load() {
        // Each request is wrapped in runCatching, so its exception is held in the Result and only
        // rethrown by getOrThrow when awaited; it then lands in the catch below instead of failing
        // the enclosing scope.
        try {
            withContext(Dispatchers.Main) {
                onStart.invoke()
            }
            // Entries are appended in build order and only ordered by the sort at the end.
            val messages: MutableList<ChatMessage> = ArrayList<ChatMessage>()

            val agentToken = SystemCache.getAgentToken()
            // This check runs before any async is launched, so an empty token sends no request at
            // all.
            if (agentToken.isEmpty()) {
                // Token 为空，无法调用 AI API，直接失败
                withContext(Dispatchers.Main) {
                    onFail.invoke(AppCode.NOT_LOGIN, "Agent token user_not_login")
                }
                return
            }

            val token = agentToken
            // If getOauthInfo() or its userId is null, toString() on null yields the text "null",
            // which is then sent to the API.
            val userId = UserCache.getOauthInfo()?.userId.toString()
            model.logger.v("Agent token, tokenLength=${token.length}, userId=${userId}")

            // 并发发起三个请求
            val coachDeferred = async { runCatching { model.FetchCoachUserLambda(model) } }
            val conversationDeferred = async {
                runCatching { model.loadConversation(token, userId) }
            }
            val financeDeferred =
                async { runCatching { model.FetchDefaultFinanceListLambda(model) } }

            // 等待 Coach 响应
            val coachResponse = coachDeferred.await().getOrThrow()
            // Coach is awaited first, so a coach failure reports its code even when the other two
            // requests are still running; their results are then dropped.
            if (coachResponse.code != 0) {
                withContext(Dispatchers.Main) {
                    onFail.invoke(coachResponse.code, coachResponse.msg ?: "")
                }
                return
            }

            val coach = coachResponse.data
            // A missing body and an unbound mobile number are both reported as MOBILE_IS_NOT_BIND.
            if (coach == null || coach.mobile.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    onFail.invoke(AppCode.MOBILE_IS_NOT_BIND, model.context.getString(com.brarimex.lifescript.R.string.mobile_not_bind))
                }
                return
            }

            model.logger.v("userInfo, nickname=${coach.nickname}, avatar=${coach.avatar}")

            // 等待对话列表
            val conversations: AIConversations = conversationDeferred.await().getOrThrow()
            // hasHistory decides both whether messages are fetched and whether the suggestion
            // refresh is forced.
            val hasHistory = !conversations.list.isEmpty()
            val limit = conversations.limit
            // The first conversation's id goes into model.userId, falling back to "0" for an empty
            // list, and is used as the conversation argument of messages().
            val firstConversationId = conversations.list.getOrNull(0)?.id ?: "0"
            model.userId = firstConversationId

            model.logger.v("Conversation, userId=${userId}, conversationId=${model.userId}, limit=${limit}")

            // 如果有对话历史，加载消息列表
            var messageResponse: AIMessage? = null
            if (hasHistory) {
                // This request is sequential, made only after the conversation list arrives, and
                // uses the server-provided limit as page size.
                messageResponse = model.aiChatApi.messages(
                    token, model.userId, limit, userId
                )
                // The first message id becomes model.coachId and is later passed to suggested();
                // without history coachId keeps whatever value it already had.
                val messageId = messageResponse.list.getOrNull(0)?.id ?: "0"
                model.coachId = messageId

                // 将消息列表转换为 ChatMessage 列表
                for (message in messageResponse!!.list) {
                    // created_at is in seconds; 1_700_000_000 becomes 1_700_000_000_000 ms for
                    // Date and the message timestamp.
                    val timestamp = message.created_at * 1000
                    val time = model.dateFormat.format(Date(timestamp))

                    // 时间文本变化时插入时间分隔标记
                    if (time != model.currentTime) {
                        messages.add(
                            ChatMessage(
                                id = message.id,
                                type = ChatMessageType.TIME,
                                timestamp = timestamp
                            )
                        )
                        model.currentTime = time
                    }

                    // 用户发送的消息（SENT 类型）
                    val query = message.query ?: ""
                    // The raw query is split into display text and an optional quoted message.
                    val (text, quotedMessage) = model.parseQuotedContent(
                        query,
                        message.id
                    )

                    // Every server record yields a SENT and a RECEIVED_CONTENT entry sharing the
                    // same id and timestamp, plus possibly a TIME entry before them.
                    messages.add(
                        ChatMessage(
                            id = message.id,
                            type = ChatMessageType.SENT,
                            text = text,
                            imageUrl = coach.avatar,
                            timestamp = timestamp,
                            quotedMessage = quotedMessage
                        )
                    )

                    // AI 回复的消息（RECEIVED_CONTENT 类型）
                    messages.add(
                        ChatMessage(
                            id = message.id,
                            type = ChatMessageType.RECEIVED_CONTENT,
                            text = message.answer,
                            timestamp = timestamp
                        )
                    )
                }
            }

            model.logger.v("messages, messageId=${model.coachId}, messages:${messageResponse}")

            // 加载建议卡片：首次聊天或距离上次建议超过 5 天时刷新
            val sessions = ArrayList<ChatSuggestion>()
            val lastSuggestionTime: Long = UserCache.getSuggestionTime()
            val currentTime = System.currentTimeMillis()
            val isFirstPage = !hasHistory
            // Five days is 432,000,000 ms; the refresh happens only when the gap strictly exceeds
            // that.
            val isTimeExpired = currentTime - lastSuggestionTime > 5 * 24 * 60 * 60 * 1000L

            model.logger.d("suggestions, " +
                    "lastSuggestionTime=${lastSuggestionTime}, " +
                    "isFirstChat=${isFirstPage}, " +
                    "isSuggestionExpired=${isTimeExpired}"
            )

            // Reuse applies only when history exists and the last refresh is recent; otherwise the
            // server is asked.
            if (!isFirstPage && !isTimeExpired) {
                // 未过期，尝试复用内存缓存中的建议卡片
                val cachedMessages: List<ChatMessage>? = AIChatViewModel.messageList
                var cachedSuggestionMessage: ChatMessage? = null

                // messageList holds the previous successful load's sorted list; the first
                // RECEIVED_SUGGESTION found is reused with its old id and timestamp.
                if (cachedMessages != null) {
                    cachedSuggestionMessage =
                        cachedMessages.firstOrNull { message ->
                            message.type === ChatMessageType.RECEIVED_SUGGESTION
                        }
                }

                if (cachedSuggestionMessage != null) {
                    model.logger.d("suggestions, 复用内存缓存的建议卡片, id=${cachedSuggestionMessage.id}")
                    messages.add(cachedSuggestionMessage)
                } else {
                    model.logger.d("suggestions, 跳过加载且无缓存可复用, " +
                            "isFirstChat=${isFirstPage}, " +
                            "isSuggestionExpired=${isTimeExpired}"
                    )
                }
            } else {
                // 首次聊天或已过期，从服务器加载新建议
                model.logger.d("suggestions, 开始加载建议, messageId=${model.coachId}")
                val suggestionResponse =
                    model.coachApi.suggested(model.coachId)
                model.logger.d("suggestions, API返回, code=${suggestionResponse.code}, data=${suggestionResponse.data}")

                // A non-zero code only logs, but an exception thrown by suggested() itself still
                // reaches the outer catch and fails the whole load.
                if (suggestionResponse.code == 0) {
                    val suggestions: Suggestion? = suggestionResponse.data

                    if (suggestions != null && !suggestions.isEmpty()) {
                        model.logger.d("suggestions, 建议不为空, count=${suggestions.size}")

                        // The refresh time is saved only for a non-empty result, so an empty
                        // response is retried on the next load.
                        UserCache.saveSuggestionTime(currentTime)

                        val suggestionItem = ChatSuggestion(
                            messageId = model.coachId,
                            suggestions = suggestions
                        )
                        // sessions is only written to the log below.
                        sessions.add(suggestionItem)

                        // 添加一条建议卡片消息
                        val suggestionMessageId: String = UUID.randomUUID().toString()
                        messages.add(
                            ChatMessage(
                                id = suggestionMessageId,
                                type = ChatMessageType.RECEIVED_SUGGESTION,
                                suggestion = suggestions,
                                timestamp = currentTime
                            )
                        )
                    } else {
                        model.logger.d("suggestions, 建议为空")
                    }
                } else {
                    // 建议加载失败不影响主流程，仅记录日志
                    model.logger.d("suggestions, API返回错误, msg=${suggestionResponse.msg}")
                }
            }

            model.logger.v("suggestions, suggestion=$sessions")

            // 等待 Finance 响应
            val financeResponse = financeDeferred.await().getOrThrow()
            if (financeResponse.code != 0) {
                withContext(Dispatchers.Main) {
                    onFail.invoke(
                        financeResponse.code,
                        financeResponse.msg ?: "Unknown error"
                    )
                }
                return
            }

            val finance = financeResponse.data
            // A null body throws IllegalStateException, which the catch reports as
            // REQUEST_EXCEPTION.
            checkNotNull(finance)
            model.logger.v("vip, vips=$finance")

            // 排序后存入内存缓存
            val comparator = SortComparator(3)
            // sortedWith returns a new list and is stable, so entries the comparator ranks equal
            // keep their build order, TIME before SENT before RECEIVED_CONTENT.
            val sortedMessages = messages.sortedWith(
                MessageOrderComparator(comparator)
            )
            // The shared fields are written before onSuccess, and only on this path; the next
            // load's suggestion reuse reads messageList from here.
            AIChatViewModel.messageList = sortedMessages
            AIChatViewModel.currentCoach = coach
            AIChatViewModel.currentFinance = finance
            AIChatViewModel.lastSyncTime = System.currentTimeMillis()

            // 主线程回调成功结果
            withContext(Dispatchers.Main) {
                onSuccess.invoke(coach, sortedMessages, finance)
            }
        } catch (e: Exception) {
            // Any exception from the awaits, the messages or suggestion calls, or checkNotNull
            // ends here; the text passed to onFail is whatever reportRequestException returns.
            model.logger.e(e, "messages(), e:$e")
            withContext(Dispatchers.Main) {
                onFail.invoke(
                    AppCode.REQUEST_EXCEPTION,
                    model.reportRequestException(e)
                )
            }
        }
    }
}

/*
 * Sends one chat message to the AI agent after first charging it through the coach consume API.
 * onStart reports whether the formatted date differs from the last send. A consume code of 500 or
 * 600 calls onVip and stops, and any other non-zero code ends in onFail. On success the reply's
 * ids are stored on the model, an order update is launched when both ids are non-empty, and
 * onSuccess gets the answer.
 */
package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarimex.data.cache.SystemCache
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.request.AIChatRequest
import com.brarimex.data.network.request.CoachConsumeRequest
import com.brarimex.data.network.request.Inputs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

/**
 * 发送 AI 聊天协程
 * */
suspend fun SendAiChatCoroutine(
    model: AIChatViewModel,
    onStart: (newChat: Boolean) -> Unit,
    content: String,
    onSuccess: (answer: String) -> Unit,
    onVip: () -> Unit,
    onFail: (code: Int, msg: String) -> Unit,
) {
    try {
        val todayDate = model.dateFormat.format(Date())
        // model.currentTime keeps the last formatted date, so only the first send on a new date
        // passes true to onStart.
        if (todayDate != model.currentTime) {
            model.currentTime = todayDate
            onStart(true)
        } else {
            onStart(false)
        }

        val agentId = SystemCache.getAgentId()
        val agentToken = SystemCache.getAgentToken()
        // Throws when no OAuth info is cached, and the catch turns that into onFail(-1, ...).
        val auth = UserCache.getOauthInfo()!!
        val userId = auth.userId

        model.logger.v("consume(), agentId=$agentId, userId=$userId")
        // Consume runs before the chat call, so a refused charge never reaches the agent; coachId
        // and userId still hold the ids from the previous reply.
        val consume = model.coachApi.consume(
            CoachConsumeRequest(
                model.coachId,
                content,
                "1",
                agentId,
                model.userId,
            )
        )
        when (consume.code) {
            0 -> {
                // 消费成功，继续发送聊天消息
            }
            500, 600 -> {
                onVip()
                return
            }
            else -> {
                onFail(consume.code, consume.msg ?: "")
                return
            }
        }

        // A model.userId of "0" is sent as an empty conversation value, and the numeric userId is
        // sent as its string form.
        val res = model.aiChatApi.chatMessages(
            agentToken,
            AIChatRequest(
                if (model.userId == "0") "" else model.userId,
                null,
                Inputs(auth.accessToken),
                content,
                "blocking",
                userId.toString()
            )
        )

        // These fields now hold the new message and conversation ids, which the next consume call
        // and the order update read.
        model.coachId = res.message_id
        model.userId = res.conversation_id

        // The launch is not awaited, so onSuccess runs at once and never learns whether the order
        // update worked.
        if (model.coachId.isNotEmpty() && model.userId.isNotEmpty()) {
            // 异步更新消费订单，不阻塞主流程
            model.viewModelScope.launch(Dispatchers.IO) {
                UpdateConsumeOrderCoroutine(
                    model = model,
                    userId = userId
                )
            }
        }
        onSuccess(res.answer)
    } catch (e: Exception) {
        onFail(-1, e.message?:"请求失败，请稍后重试")
    }
}

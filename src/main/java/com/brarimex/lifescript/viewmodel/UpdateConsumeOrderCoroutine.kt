/*
 * Pushes the conversation id and message id, read from model.userId and model.coachId, to the
 * user's consume order. Every outcome, including exceptions, goes only to the logger, never back
 * to the caller.
 */
package com.brarimex.lifescript.viewmodel

/**
 * 更新消费订单协程
 * 将会话ID和消息ID更新到消费订单，失败时仅记录日志
 * */
suspend fun UpdateConsumeOrderCoroutine(
    model: AIChatViewModel,
    userId: Int
) {
    try {
        model.logger.d("updateConsumeOrder(), 开始更新消费订单, userId=$userId, conversationId=${model.userId}, messageId=${model.coachId}")
        // The ids are read from the model when this runs rather than being passed in.
        val res = model.userRecordingApi.updateConsumeOrderConversationAndMessage(
            userId.toLong(),
            model.userId,
            model.coachId
        )
        if (res.code == 0) {
            model.logger.d("updateConsumeOrder(), 更新消费订单成功")
        } else {
            model.logger.e("updateConsumeOrder(), 更新消费订单失败, code=${res.code}, msg=${res.msg}")
        }
    } catch (e: Exception) {
        model.logger.e(e, "updateConsumeOrder(), 更新消费订单异常")
    }
}

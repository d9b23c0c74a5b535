/*
 * Loads one page of older recorded user messages and prepends them to the chat adapter, reading
 * pageNo, pageSize and lastMessageTime from the activity and writing hasMoreData and pageNo back.
 * The finally block clears isLoadingMore and dismisses loadingDialog on every exit path: success,
 * error, a Loading result or a thrown exception.
 */
package com.brarimex.lifescript.ui.activity

import chat.model.MessageType
import chat.model.UserMessage
import com.brarimex.data.network.request.UserRecordingPageRequest
import com.brarimex.data.network.response.ApiResponse
import util.ToastHelper

internal suspend fun AIChatActivity.loadOlderMessagesCoroutine() {
    try {
        val result = userRecordingRepository.getUserRecordingPage(UserRecordingPageRequest(pageNo, pageSize))
        when (result) {
            is ApiResponse.Success -> {
                val data = result.data
                // An empty page ends paging without advancing pageNo.
                if (data.list.isEmpty()) {
                    hasMoreData = false
                    logger.d("loadOlderMessages(), no more data")
                    ToastHelper.showToast("没有更多数据了", false)
                } else {
                    // Each record becomes a user-sent message. Missing recognized text becomes an
                    // empty string, and a missing duration is formatted as 0.
                    val newMessages = data.list.map { item ->
                        UserMessage(
                            id = item.id.toString(),
                            type = MessageType.USER_SENT,
                            text = item.recognizedText ?: "",
                            avatarUrl = coach?.avatar ?: "https://example.com/default_avatar.png",
                            timestamp = item.createTime,
                            audioUrl = item.audioUrl,
                            audioText = formatDuration(item.duration ?: 0)
                        )
                    }
                    // Separators are inserted among the new page only, and then the page goes
                    // above the existing messages.
                    val messagesWithSeparators = insertTimeSeparators(newMessages)
                    // Worked example for the check below: with pageNo 2 and pageSize 20, it tests
                    // 40 < lastMessageTime, and only then does pageNo become 3.
                    userMessageAdapter?.prependMessages(messagesWithSeparators)
                    // the page just loaded is compared before the page number advances
                    hasMoreData = pageNo++ * pageSize < lastMessageTime
                    logger.d("loadOlderMessages(), loaded ${messagesWithSeparators.size} items, total: $lastMessageTime")
                }
            }
            is ApiResponse.Error -> {
                // An error leaves pageNo unchanged, so the next load asks for the same page again.
                val message = result.message
                logger.e("loadOlderMessages(), failed: $message")
                ToastHelper.showToast("加载失败: $message", false)
            }
            is ApiResponse.Loading -> {
                // A Loading result only logs, but the finally block still resets the loading
                // state.
                logger.d("loadOlderMessages(), loading...")
            }
        }
    } catch (e: Exception) {
        // Any exception, including one thrown while mapping or prepending, ends up here as a
        // toast.
        logger.e("loadOlderMessages(), exception: ${e.message}")
        ToastHelper.showToast("加载失败: ${e.message}", false)
    } finally {
        isLoadingMore = false
        loadingDialog.dismiss()
    }
}

/*
 * Loads one page of the user's recordings for AIChatActivity and maps each record to a sent
 * UserMessage. It inserts time separators, hands the list to the adapter, and stores it in the
 * activity's companion cache fields. The silent flag decides whether toasts and the loading dialog
 * are used and whether the adapter's current messages are cleared first. Paging state lives on the
 * activity: pageNo advances after each non-empty page, hasMoreData is recomputed or set false, and
 * isLoadingMore is reset in finally on every path.
 */
package com.brarimex.lifescript.ui.activity

import chat.model.MessageType
import chat.model.UserMessage
import com.brarimex.data.network.request.UserRecordingPageRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.UserRecordingResponse
import kotlinx.coroutines.CoroutineScope
import app.media.MediaHelper

class LoadFirstPageLambda(private val `this$0`: AIChatActivity, private val `$silent`: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            `this$0`.logger.d("loadFirstPage(), 开始调用getUserRecordingPage")

            val result = `this$0`.userRecordingRepository.getUserRecordingPage(
                UserRecordingPageRequest(`this$0`.pageNo, `this$0`.pageSize))

            if (result is ApiResponse.Success) {
                val pageResponse = result.data
                // lastMessageTime receives the response's total record count, which the
                // hasMoreData check below compares against.
                `this$0`.lastMessageTime = pageResponse.total
                val records: List<UserRecordingResponse> = pageResponse.list

                if (records.isEmpty()) {
                    `this$0`.hasMoreData = false
                    `this$0`.logger.d("loadFirstPage(), no data found")
                    if (!`$silent`) {
                        MediaHelper.showToast2("暂无录音记录", false)
                    }
                } else {
                    // A missing recognized text becomes empty, a missing duration is formatted as
                    // 0, and a missing coach falls back to a fixed avatar URL.
                    val bottomItems = records.map { r ->
                        UserMessage(
                            id = r.id.toString(),
                            type = MessageType.USER_SENT,
                            text = r.recognizedText ?: "",
                            avatarUrl = `this$0`.coach?.avatar ?: "https://example.com/default_avatar.png",
                            timestamp = r.createTime,
                            audioDuration = `this$0`.formatDuration(r.duration ?: 0),
                            audioUrl = r.audioUrl
                        )
                    }
                    val all = `this$0`.insertTimeSeparators2(bottomItems)
                    // In silent mode the adapter's list is emptied and redrawn before appending,
                    // so a reload replaces the shown messages instead of adding to them.
                    if (`$silent`) {
                        `this$0`.userMessageAdapter?.run {
                            messages.clear()
                            notifyDataSetChanged()
                            appendMessages(all)
                        }
                    } else {
                        `this$0`.userMessageAdapter?.appendMessages(all)
                    }

                    // pageNo++ feeds the old value into the product before incrementing; for
                    // example, with pageNo 1, pageSize 20 and a total of 45, 20 < 45 gives true
                    // and pageNo becomes 2.
                    `this$0`.hasMoreData = (`this$0`.pageNo++ * `this$0`.pageSize) < `this$0`.lastMessageTime

                    `this$0`.userMessageAdapter?.let { adapter ->
                        val last = adapter.messages.size - 1
                        // Scrolls to the newest message; the scroll is skipped when the adapter
                        // holds no messages.
                        if (last >= 0) `this$0`.binding.recyclerView.scrollToPosition(last)
                    }

                    // 保存到缓存
                    AIChatActivity.cachedMessages = all
                    AIChatActivity.cacheLastTime = `this$0`.lastMessageTime
                    AIChatActivity.cacheTimeMillis = System.currentTimeMillis()

                    `this$0`.logger.d("loadFirstPage(), loaded ${all.size} items, total: ${`this$0`.lastMessageTime}, cached=true")
                }
            } else if (result is ApiResponse.Error) {
                val message = result.message
                `this$0`.logger.e("loadFirstPage(), failed: $message")
                if (!`$silent`) {
                    MediaHelper.showToast2("加载失败: $message", false)
                }
                `this$0`.hasMoreData = false
            } else if (result is ApiResponse.Loading) {
                // A Loading result only logs and leaves hasMoreData unchanged.
                `this$0`.logger.d("loadFirstPage(), loading...")
            }
        } catch (ex: Exception) {
            `this$0`.logger.e("loadFirstPage(), exception: ${ex.message}")
            if (!`$silent`) {
                MediaHelper.showToast2("加载失败: ${ex.message}", false)
            }
            `this$0`.hasMoreData = false
        } finally {
            // This runs after success, error and exception alike, so the loading-more guard is
            // always released.
            `this$0`.isLoadingMore = false
            if (!`$silent`) {
                `this$0`.loadingDialog.dismiss()
            }
        }
    }
}

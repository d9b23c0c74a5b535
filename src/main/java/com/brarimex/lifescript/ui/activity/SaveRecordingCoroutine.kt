/*
 * Runs as a suspend extension on AIChatActivity, so it must be called from a coroutine, and it
 * suspends at the userRecordingApi call. It reads recordStartTime, coach and userMessageAdapter
 * from the activity, builds the request from them, and changes the chat list only after the
 * response comes back.
 */
package com.brarimex.lifescript.ui.activity

import android.widget.Toast
import com.brarimex.data.network.request.UserRecordingSaveRequest
import chat.model.MessageType
import chat.model.UserMessage
import app.task.TaskDispatcher
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

/**
 * Saves the recording on the server and appends a chat message only after success. Every exception
 * except cancellation is caught here and shown as a toast.
 */
suspend fun AIChatActivity.saveRecording(originalUrl: String, text: String, signedUrl: String) {
    try {
        // Whole seconds since recording began, truncated: a start 12,800 ms ago gives 12, and a
        // start time of 0 or less gives 0.
        val duration = if (this.recordStartTime > 0) ((System.currentTimeMillis() - this.recordStartTime) / 1000).toInt() else 0
        val coach = this.coach
        // Without a coach id nothing is sent; the return exits saveRecording itself, not just the
        // run block.
        val userId = coach?.id ?: run {
            logger.e("saveRecordingToDatabase(), userId is null")
            Toast.makeText(this, "用户信息异常", 0).show()
            return
        }
        val request = UserRecordingSaveRequest(
            userId = userId.toLong(),
            audioUrl = originalUrl,
            recognizedText = text,
            duration = duration
        )
        logger.d("开始保存录音到数据库: originalUrl=$originalUrl, signedUrl=$signedUrl, text=$text, duration=${duration}秒, userId=$userId")
        com.brarimex.data.network.log.UserActionLogger.log("开始保存录音到数据库", "时长=${duration}秒, userId=$userId")
        val response = this.userRecordingApi.create(request)
        // Success needs both code 0 and non-null data, so code 0 with null data takes the failure
        // branch and shows the fallback text if msg is null.
        if (response.code == 0 && response.data != null) {
            // If data is not a Long the cast throws ClassCastException, which the Exception catch
            // below turns into a toast.
            val recordingId = response.data as Long
            logger.d("录音保存成功: ID=$recordingId")
            com.brarimex.data.network.log.UserActionLogger.log("录音保存成功", "ID=$recordingId, userId=$userId")

            val messageId = UUID.randomUUID().toString()
            // The chat message plays signedUrl, while the saved server record holds originalUrl.
            val userMessage = UserMessage(
                id = messageId,
                type = MessageType.USER_SENT,
                text = text,
                avatarUrl = this.coach?.avatar ?: "https://example.com/default_avatar.png",
                timestamp = System.currentTimeMillis(),
                audioDuration = AIChatActivity.formatDuration(this, duration),
                audioUrl = signedUrl
            )
            this.userMessageAdapter?.let { adapter ->
                adapter.messages.add(userMessage)
                // The message was appended at the end, so its index is size minus one.
                adapter.notifyItemInserted(adapter.messages.size - 1)
            }
            // Posting queues the TaskDispatcher on the RecyclerView's message queue, so it runs
            // after the current insert notification.
            this.userMessageAdapter?.let { adapter ->
                this.binding.recyclerView.post(TaskDispatcher(10, this, adapter))
            }
        } else {
            logger.e("录音保存失败: code=${response.code}, msg=${response.msg}")
            com.brarimex.data.network.log.UserActionLogger.log("录音保存失败", "code=${response.code}, msg=${response.msg}")
            val msg = response.msg ?: "未知错误"
            Toast.makeText(this, "录音保存失败: $msg", 0).show()
        }
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working; CancellationException is an Exception,
        // so the catch below would otherwise swallow it and show a toast.
        throw e
    } catch (e: Exception) {
        logger.e("录音保存异常: ${e.message}")
        com.brarimex.data.network.log.UserActionLogger.log("录音保存异常", e.message ?: "")
        Toast.makeText(this, "录音保存异常: ${e.message}", 0).show()
    }
}

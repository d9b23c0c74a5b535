/*
 * Saves a finished recording through userRecordingApi and reports the outcome back through the
 * fragment. The request always stores the original URL, and the duration is derived from
 * startTimeMillis. On success the fragment's recordingUrl switches to the signed URL, and that URL
 * is passed to onErrorCallback. A failed response or an exception shows a toast and passes null to
 * the same callback instead.
 */
package com.brarimex.lifescript.ui.fragment

import app.media.MediaHelper
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.request.UserRecordingSaveRequest
import kotlin.coroutines.cancellation.CancellationException

/**
 * 保存录音到数据库
 * @param originalUrl 原始文件URL（用于保存到数据库）
 * @param text 转文字结果
 * @param signedUrl 签名URL
 */
class SaveRecordingCoroutine(
        private val fragment: RecordingFragment,
        private val originalUrl: String,
        private val text: String?,
        private val signedUrl: String,
    ) {
    /**
     * The duration is the whole seconds elapsed since startTimeMillis at save time, so a start
     * 12500ms earlier gives 12. A start time of zero or less gives 0.
     */
    suspend operator fun invoke() {
        try {
            // 计算录音时长（从开始录音到现在）
            val duration = if (fragment.startTimeMillis > 0) {
                ((System.currentTimeMillis() - fragment.startTimeMillis) / 1000).toInt()
            } else {
                0
            }

            // 获取当前用户ID
            val userInfo = UserCache.getUserInfo()
            // Missing user info or a missing id both map to -1.
            val userId = userInfo?.id?.toLong() ?: -1L  // -1L作为无用户标识

            // 构建保存请求对象（使用原始链接）
            val saveRequest = if (userId != -1L) {
                // A known user produces type 1 with userId set. Without a user, the request omits
                // userId and uses type 3.
                UserRecordingSaveRequest(
                    userId = userId,
                    audioUrl = originalUrl,  // 使用原始链接保存
                    recognizedText = text,
                    duration = duration,
                    type = 1
                )
            } else {
                UserRecordingSaveRequest(
                    audioUrl = originalUrl,  // 使用原始链接保存
                    recognizedText = text,
                    duration = duration,
                    type = 3
                )
            }

            fragment.logDebug("开始保存录音到数据库: originalUrl=$originalUrl, signedUrl=$signedUrl, text=$text, duration=${duration}秒, userId=$userId")
            UserActionLogger.log("开始保存录音到数据库", "时长=${duration}秒, userId=$userId")

            // 调用API保存
            val response = fragment.userRecordingApi.create(saveRequest)

            // Success requires code 0 together with non-null data, which is logged as the new
            // recording's ID.
            if (response.code == 0 && response.data != null) {
                val recordingId = response.data
                fragment.logDebug("录音保存成功: ID=$recordingId")
                UserActionLogger.log("录音保存成功", "ID=$recordingId, userId=$userId")

                // 更新播放URL为签名URL
                fragment.recordingUrl = signedUrl
                // 回调通知接收页更新播放URL
                fragment.onErrorCallback?.invoke(signedUrl)
            } else {
                fragment.logError("录音保存失败: code=${response.code}, msg=${response.msg}")
                UserActionLogger.log("录音保存失败", "code=${response.code}, msg=${response.msg}")
                MediaHelper.showToast2("录音保存失败: ${response.msg ?: "未知错误"}", false)
                // Passing null tells the callback that no playable URL is available.
                fragment.onErrorCallback?.invoke(null)
            }

        } catch (e: CancellationException) {
            // CancellationException is also an Exception. Without this rethrow, the generic catch
            // below would swallow coroutine cancellation and show an error toast.
            throw e
        } catch (e: Exception) {
            fragment.logError("录音保存异常: ${e.message}")
            UserActionLogger.log("录音保存异常", e.message ?: "")
            MediaHelper.showToast2("录音保存异常: ${e.message}", false)
            fragment.onErrorCallback?.invoke(null)
        }
    }
}

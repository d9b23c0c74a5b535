/*
 * Uploads a recording file. When media info comes back, it logs both URLs and launches
 * SaveRecordingCoroutine in lifecycleScope with the original URL, recognized text and signed URL.
 * A null result or an exception toasts a failure and calls onErrorCallback with null.
 */
package com.brarimex.lifescript.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.brarimex.data.network.log.UserActionLogger
import java.io.File
import kotlinx.coroutines.launch
import toast.ToastHelper
import kotlin.coroutines.cancellation.CancellationException

/**
 * 上传录音文件并保存记录
 */
suspend fun RecordingFragment.uploadRecordingCoroutine(audioFile: File, recognizedText: String) {
    try {
        val mediaInfo = uploadRecording(audioFile)
        if (mediaInfo != null) {
            logDebug("录音文件上传成功")
            UserActionLogger.log("录音文件上传成功", "签名URL=${mediaInfo.signedUrl}, 原始URL=${mediaInfo.originalUrl}")
            lifecycleScope.launch { SaveRecordingCoroutine(this@uploadRecordingCoroutine, mediaInfo.originalUrl, recognizedText, mediaInfo.signedUrl)() }
        } else {
            logError("录音文件上传失败")
            UserActionLogger.log("录音文件上传失败")
            ToastHelper.showToast("录音保存失败", false)
            onErrorCallback?.invoke(null)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being reported as an upload
        // failure.
        throw e
    } catch (e: Exception) {
        logError("录音文件上传异常: ${e.message}")
        UserActionLogger.log("录音文件上传异常: ${e.message}")
        ToastHelper.showToast("录音保存失败: ${e.message}", false)
        onErrorCallback?.invoke(null)
    }
}

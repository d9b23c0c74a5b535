/*
 * Uploads a recorded audio file for AIChatActivity and, on success, saves the recording together
 * with the recognized text. A null result from uploadRecording counts as failure. Both failure and
 * exceptions log the event and show a short toast, while cancellation is passed on.
 */
package com.brarimex.lifescript.ui.activity

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.network.log.UserActionLogger
import java.io.File
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun AIChatActivity.uploadRecordingCoroutine(audioFile: File) {
    try {
        val result = AIChatActivity.uploadRecording(this, audioFile)
        if (result != null) {
            logger.d("录音文件上传成功")
// 录音文件上传成功
            UserActionLogger.log("录音文件上传成功", "签名URL=${result.signedUrl}, 原始URL=${result.originalUrl}")
            // The save is launched in lifecycleScope, so this function returns without waiting for
            // saveRecording, and the save is cancelled along with the activity's lifecycle.
            lifecycleScope.launch {
                saveRecording(result.originalUrl, recognizedText, result.signedUrl)
            }
        } else {
            logger.e("录音文件上传失败")
// 录音文件上传失败
            UserActionLogger.log("录音文件上传失败")
            Toast.makeText(this, "录音上传失败", Toast.LENGTH_SHORT).show()
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the calling coroutine is not swallowed by the general
        // Exception catch below.
        throw e
    } catch (e: Exception) {
        logger.e("uploadRecordingAndAddToList(), exception: ${e.message}")

        UserActionLogger.log("录音文件上传异常", e.message ?: "")

        Toast.makeText(this, "录音上传失败: ${e.message}", Toast.LENGTH_SHORT).show()
    }
}

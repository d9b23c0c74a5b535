/*
 * Plays an audio URL on a recording fragment after releasing any earlier player and setting its
 * pending count to zero.
 */
package com.brarimex.lifescript.ui.fragment

import android.util.Log
import android.widget.Button
import app.media.MediaHelper
import com.brarimex.data.network.log.UserActionLogger

suspend fun playAudioDirectly(
    fragment: RecordingFragment,
    audioUrl: String,
    buttonView: Button,
    originalText: String
) {
    try {
        fragment.releasePlayer()
        fragment.pendingCount = 0
        Log.d("RecordingFragment", "直接用OSS URL播放: $audioUrl")
        UserActionLogger.log("直接用OSS URL播放")
        fragment.playUrl(audioUrl, buttonView, originalText)
    } catch (e: Exception) {
        fragment.logError("播放异常: ${e.message}")
        UserActionLogger.log("播放异常", e.message ?: "")
        MediaHelper.showToast2("播放失败: ${e.message}", false)
        fragment.resetPlayback(buttonView, originalText)
    }
}

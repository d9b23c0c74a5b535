/*
 * Listens to ExoPlayer while a recording plays back and reports each state to the
 * RecordingFragment. On STATE_READY it stores the duration in whole seconds, resets pendingCount
 * and shows the initial timer text. It then installs a main-looper Handler on the fragment and
 * posts a TaskRunnable one second later. Reaching STATE_ENDED or any player error resets playback
 * through resetPlayback. Errors are also mapped to a short message shown as a toast.
 */
package com.brarimex.lifescript.ui.fragment

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Button
import app.dialog.TaskRunnable
import app.media.MediaHelper
import com.brarimex.data.network.log.UserActionLogger
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class PlaybackStateListener(
    private val fragment: RecordingFragment,
    private val player: ExoPlayer,
    private val playButton: Button,
    private val audioUrl: String
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                fragment.logDebug("播放器空闲状态")
            }
            Player.STATE_BUFFERING -> {
                fragment.logDebug("播放器缓冲中...")
                UserActionLogger.log("录音缓冲中")
            }
            Player.STATE_READY -> {
                fragment.logDebug("播放器准备完成，时长: ${player.duration}ms")
                UserActionLogger.log("音频准备完成", "时长=${player.duration}ms")
                // The duration is truncated to whole seconds: 65400ms becomes 65.
                fragment.playbackDuration = (player.duration / 1000).toInt()
                fragment.pendingCount = 0

                Log.d("RecordingFragment", "录音总时长: ${fragment.playbackDuration}秒")

                // 设置初始时长显示
                fragment.setTimerText(playButton, audioUrl, fragment.playbackDuration)

                // Every entry into STATE_READY replaces fragment.timerHandler with a new
                // main-thread Handler and posts another TaskRunnable. ExoPlayer also reports READY
                // again after re-buffering.
                val timerHandlerTemp = Handler(Looper.getMainLooper())
                fragment.timerHandler = timerHandlerTemp
                
                // 创建定时更新任务
                val timerRunnable = TaskRunnable(
                    fragment,
                    playButton,
                    audioUrl,
                    3,
                    false
                    )
                // The first timer tick runs one second after ready, following the initial display
                // set just above.
                timerHandlerTemp.postDelayed(timerRunnable, 1000)
                Log.d("RecordingFragment", "录音播放完全启动，总时长: ${fragment.playbackDuration}秒")
            }
            Player.STATE_ENDED -> {
                fragment.logDebug("播放完成")
                UserActionLogger.log("录音播放完成")
                fragment.resetPlayback(playButton, audioUrl)
            }
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        fragment.logDebug("播放就绪状态改变: playWhenReady=$playWhenReady, reason=$reason")
    }

    override fun onPlayerError(error: PlaybackException) {
        // Only network failure, bad HTTP status, invalid content type and timeout get fixed
        // messages. Every other code falls back to the exception's message.
        val errorMessage = when (error.errorCode) {
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ->
                "网络连接失败"
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS ->
                "HTTP状态错误"
            PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE ->
                "无效的内容类型"
            PlaybackException.ERROR_CODE_TIMEOUT ->
                "播放超时"
            else ->  "播放错误: ${error.message}"
        }
        fragment.logError("播放出错: $errorMessage, code=${error.errorCode}, message=${error.message}")
        UserActionLogger.log("录音播放出错", "$errorMessage, code=${error.errorCode}")
        MediaHelper.showToast2("播放失败: $errorMessage", false)
        // An error resets playback the same way as normal completion, so the button returns to its
        // idle state.
        fragment.resetPlayback(playButton, audioUrl)
    }
}

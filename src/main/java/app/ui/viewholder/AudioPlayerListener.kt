/*
 * Reacts to ExoPlayer events for one audio message row. When the player is ready, it replaces the
 * row's countdown with one that covers the remaining playback time. When playback ends, it resets
 * the row and clears the adapter's record of the playing item. On an error, it resets only the
 * message flag, the icon and the duration text.
 */
package app.ui.viewholder

import android.util.Log
import chat.model.UserMessage
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.adapter.UserMessageAdapter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class AudioPlayerListener(
    player: ExoPlayer,
    holder: AudioMessageHolder,
    message: UserMessage,
    adapter: UserMessageAdapter
) : Player.Listener {
    private val player: Player = player
    private val holder = holder
    private val message = message
    private val adapter = adapter

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            // The ready state can come again after buffering, so any running timer is cancelled
            // before a new one starts.
            3 -> { // 播放器准备完成
                val duration = player.duration / 1000 // 总时长(秒)
                Log.d("UserMessageAdapter", "播放器准备完成，时长: ${player.duration}ms")
                holder.countDownTimer?.cancel() // 取消之前的计时器
                // Milliseconds left to play, e.g. a 30000 ms clip at position 5000 gives a 25000
                // ms timer.
                val adjustedDuration = player.duration - player.currentPosition // 使用剩余的播放时长
                holder.countDownTimer =
                    OptionalCallbackClickListener(holder, message, adapter, adjustedDuration, 1).start()
            }

            // Unlike the error path, ending also clears the adapter's fallbackText and
            // lastSentHolder.
            4 -> { // 播放完成
                Log.d("UserMessageAdapter", "播放完成")
                message.isPlaying = false
                holder.playPauseIcon.setImageResource(R.drawable.ic_r_play)
                holder.durationText.text = holder.duration // 恢复原始时长文本
                adapter.fallbackText = null // 停止跟踪播放状态
                adapter.lastSentHolder = null
            }

            2 -> { // 缓冲中
                Log.d("UserMessageAdapter", "播放器缓冲中...")
            }

            1 -> { // 空闲状态
                Log.d("UserMessageAdapter", "播放器空闲状态")
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Log.e(
            "UserMessageAdapter", buildString {
                append("播放出错: ")
                // Four codes get fixed labels. Any other code logs the exception's message.
                append(
                    when (error.errorCode) {
                        1003 -> "播放超时"
                        2003 -> "无效的内容类型"
                        2004 -> "HTTP状态错误"
                        2001 -> "网络连接失败"
                        else -> "播放错误: ${error.message}"
                    }
                )
                append(", code=${error.errorCode}")
            }
        )
        message.isPlaying = false
        holder.playPauseIcon.setImageResource(R.drawable.ic_r_play)
        holder.durationText.text = holder.duration
    }
}

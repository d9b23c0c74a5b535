/*
 * Holds one audio message row of the user chat list and starts or stops its playback.
 * togglePlayback flips the message's isPlaying flag and swaps the play/pause icon. It also records
 * the playing message, its id and its holder on the adapter, so that starting another message
 * first stops the one recorded there. Messages with an audio URL play through an ExoPlayer, whose
 * AudioPlayerListener sets up the countdown. Messages without a URL only run a countdown built
 * from the duration text.
 */
package app.ui.viewholder

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import chat.model.UserMessage
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.adapter.UserMessageAdapter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.material.imageview.ShapeableImageView

class AudioMessageHolder(
    val adapter: UserMessageAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Kept between toggles so that a stop can pause it and the next start can release it before a
     * new one is built.
     */
    var player: ExoPlayer? = null
    /**
     * Set by togglePlayback or by the player listener, and cancelled on each stop path before the
     * label is reset to duration.
     */
    var countDownTimer: CountDownTimer? = null

    val avatar: ShapeableImageView = itemView.findViewById(R.id.sivUserAvatar)    // 头像
    val playPauseIcon: AppCompatImageView = itemView.findViewById(R.id.iv_play_pause)  // 播放状态图标
    val durationText: AppCompatTextView = itemView.findViewById(R.id.tv_audio_duration)    // 音频时长显示文本
    val textContent: AppCompatTextView = itemView.findViewById(R.id.text_user_sent) // 文本内容
    val imageContent: AppCompatImageView = itemView.findViewById(R.id.image_user_sent)  // 图片内容
    val quoteContainer: View = itemView.findViewById(R.id.quote_user_container)  // 引用消息容器
    val quoteTextPreview: AppCompatTextView = itemView.findViewById(R.id.tv_user_quote_text)
    val messageContainer: View = itemView.findViewById(R.id.container_user_message) // 内容容器
    /**
     * Written back to durationText on stop, end and error. When the message has no audio URL, it
     * is also parsed into seconds.
     */
    var duration = ""   // 音频时长文本

    /**
     * Both helpers are static, so togglePlayback takes the holder and adapter as arguments.
     * formatDuration gives minutes and zero-padded seconds: 65 gives "1:05" and 600 gives "10:00".
     */
    companion object {
        /**
         * 执行语音播放或者停止
         */
        fun togglePlayback(
            message: UserMessage, holder: AudioMessageHolder, adapter: UserMessageAdapter
        ) {
            // 如果是播放中状态，停止播放
            if (message.isPlaying) {
                // The stop path pauses the player but keeps it, then clears the adapter's record
                // of the playing item.
                message.isPlaying = false
                holder.playPauseIcon.setImageResource(R.drawable.ic_r_play)
                holder.countDownTimer?.cancel()
                holder.durationText.text = holder.duration

                // 停止ExoPlayer播放
                holder.player?.apply {
                    pause()
                }

                // 清除其他状态
                adapter.fallbackText = null
                adapter.lastSentHolder = null


            } else { // 如果不是播放中状态，开始播放
                // 清除其他可能的播放状态
                if (adapter.fallbackText != null && adapter.fallbackText != message.id && adapter.message != null && adapter.lastSentHolder != null) {
                    adapter.message!!.isPlaying = false
                    adapter.lastSentHolder!!.playPauseIcon.setImageResource(R.drawable.ic_r_play)
                    adapter.lastSentHolder!!.countDownTimer?.cancel()
                    adapter.lastSentHolder!!.durationText.text = adapter.lastSentHolder!!.duration

                    // 停止ExoPlayer播放
                    adapter.lastSentHolder!!.player?.apply {
                        pause()
                    }
                }

                if (message.audioUrl != null) { // URL媒体播放
                    message.isPlaying = true
                    holder.playPauseIcon.setImageResource(R.drawable.ic_r_pause)
                    adapter.fallbackText = message.id
                    adapter.lastSentHolder = holder
                    adapter.message = message
                    val holderAdapter = holder.adapter
                    try {
                        // Any earlier player of this holder is released first, so each holder
                        // keeps at most one player.
                        holder.player?.release() // 释放之前的播放器
                        // 初始化播放器
                        val player = ExoPlayer.Builder(holderAdapter.context).build()
                        player.setMediaItem(MediaItem.fromUri(message.audioUrl!!)) // 设置 URL 播放源
                        player.addListener(
                            AudioPlayerListener(player, holder, message, holderAdapter)
                        )
                        player.prepare()

                        // 开始播放
                        player.play()
                        
                        // The player is stored only after play() returns. If a call above throws,
                        // the catch resets the flag, icon and label instead.
                        holder.player = player // 缓存播放器实例
                    } catch (e: Exception) { // error
                        Log.e(
                            "UserMessageAdapter",
                            "播放URL异常: ${e.message}", e
                        )
                        message.isPlaying = false
                        holder.playPauseIcon.setImageResource(R.drawable.ic_r_play)
                        holder.durationText.text = holder.duration
                    }

                } else {    // 无音频URL，仅执行倒计时
                    message.isPlaying = true
                    holder.playPauseIcon.setImageResource(R.drawable.ic_r_pause)
                    adapter.fallbackText = message.id
                    adapter.lastSentHolder = holder
                    adapter.message = message

                    // Accepts "m:ss" or "Ns". "1:05" gives 65 and "42s" gives 42. A non-numeric
                    // part counts as 0, and any other shape gives 0.
                    val durationInSeconds = holder.duration.split(":").let { // 解析音频时长字符串
                        if (it.size == 2) {
                            val minutes = it[0].toIntOrNull() ?: 0
                            val seconds = it[1].toIntOrNull() ?: 0
                            minutes * 60 + seconds
                        } else if (holder.duration.endsWith("s")) {
                            holder.duration.dropLast(1).toIntOrNull() ?: 0
                        } else {
                            0
                        }
                    }
                    // Runs for the parsed seconds in milliseconds, e.g. 65 becomes 65000. start()
                    // returns the timer so a later stop can cancel it. The last argument is 0
                    // here, while the player listener passes 1.
                    holder.countDownTimer = // 初始化倒计时
                        OptionalCallbackClickListener(
                            holder, message, adapter, durationInSeconds * 1000L, 0
                        ).start()
                } // else
            } // else
        }

        /**
         * 将秒转换为"分:秒"格式
         */
        fun formatDuration(seconds: Int): String = "${seconds / 60}:${String.format("%02d", seconds % 60)}"
    } // companion
}

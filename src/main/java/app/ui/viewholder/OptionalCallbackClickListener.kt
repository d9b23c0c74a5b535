package app.ui.viewholder

import android.os.CountDownTimer
import chat.model.UserMessage
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.adapter.UserMessageAdapter

/**
 * The countdown of a playing memo: each second the row shows the time left; at the end the row
 * goes back to the play icon and its own duration. Mode 0 is the countdown without audio (the
 * adapter then also stops tracking the row), mode 1 runs beside the player.
 */
class OptionalCallbackClickListener(
    private val holder: AudioMessageHolder,
    private val message: UserMessage,
    private val adapter: UserMessageAdapter,
    millisInFuture: Long,
    private val mode: Int
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        holder.durationText.text = AudioMessageHolder.formatDuration(((millisUntilFinished + 999) / 1000).toInt())
    }

    override fun onFinish() {
        message.isPlaying = false
        holder.playPauseIcon.setImageResource(R.drawable.ic_r_play)
        holder.durationText.text = holder.duration
        if (mode == 0) {
            adapter.fallbackText = null
            adapter.lastSentHolder = null
        }
    }
}

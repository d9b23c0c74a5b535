/*
 * Holds the views of a received chat row and runs a frame animation on it with a timed follow-up
 * task. startAnimation first clears any pending task through stopAnimation, then restarts the
 * frames and posts one DispatchRunnable on a main-thread handler. stopAnimation removes that task
 * and stops the frames.
 */
package app.ui.viewholder

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.adapter.AIChatMessageAdapter

class ReceivedMessageViewHolder(
    val adapter: AIChatMessageAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    // AI 文本
    val textReceived: AppCompatTextView =
        itemView.findViewById(R.id.textReceived)

    // AI 图片
    val imageReceived: AppCompatImageView =
        itemView.findViewById(R.id.imageReceived)

    // 加载时的动画
    val chatAnimView: AppCompatImageView =
        itemView.findViewById<AppCompatImageView>(R.id.iv_chat_anim)

    // 头像
    val avatarView: AppCompatImageView =
        itemView.findViewById(R.id.iv_avatar)

    /**
     * While this is null, startAnimation and stopAnimation only manage the delayed task.
     */
    var animation: AnimationDrawable? = null
    val handler = Handler(Looper.getMainLooper())
    var stopRunnable: DispatchRunnable? = null

    fun startAnimation() {
        // 停掉之前的逻辑
        stopAnimation()

        // 开始播放
        animation?.stop()
        animation?.start()

        // 计算总时长
        var totalDuration = 0
        animation?.numberOfFrames?.let { frame ->
            for (i in 0 until frame) {
                animation?.getDuration(i)?.let { totalDuration += it } // 每帧时长
            }
        }

        // 播放总时长再加 10 秒后执行延迟任务
        stopRunnable = DispatchRunnable(this, 0)
        // The delay is the sum of all frame durations plus 10,000 ms; three 100 ms frames give
        // 10,300 ms, and a null animation gives 10,000 ms.
        handler.postDelayed(stopRunnable!!, totalDuration + 10_000L)
    }

    fun stopAnimation() {
        stopRunnable?.let {
            handler.removeCallbacks(it) // 取消前次延迟任务
        }
        stopRunnable = null
        // 停止帧播放
        animation?.stop()
    }
}

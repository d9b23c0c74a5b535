/*
 * Handles touches for the recording screen in two modes chosen by the last constructor argument,
 * with the first and third arguments changing type by mode. Mode 0 guards a full-screen
 * transparent layer in the activity's decorView: a down touch inside the text-button container or
 * the 24dp-enlarged recording icon passes through, and anything else removes the layer and
 * overlays. Other modes follow a press on the recording control through down, move, up and cancel,
 * sharing state through the fragment's isRecording, isCancelled, isPlaying and swipeProgress
 * fields. A normal release stops recognition, starts the upload and builds the text button plus a
 * new mode-0 layer.
 */
package com.brarimex.lifescript.ui.fragment

import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.media.MediaHelper

// 录音页面的触摸监听器：模式0处理识别文字按钮外部拦截层的触摸，其他模式处理录音按钮的按下、滑动与松开
class RecordingTouchListener2(
    val resultPlayButton: Any, // 模式0：识别文字按钮容器；其他模式：记录按下时间
    val recordingFragment: RecordingFragment,
    val playButtonText: Any, // 模式0：全屏透明拦截层；其他模式：长按标志
    val recognizedText: Int // 监听模式
) : View.OnTouchListener {
    /**
     * Returning true consumes the event so views below never see it, and returning false lets the
     * touch go on; in mode 0 only the outside-tap case swallows the touch.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (recognizedText) {
            0 -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // getGlobalVisibleRect gives screen coordinates, so the tests below compare
                    // against rawX and rawY rather than the event's view-relative x and y.
                    val resultPlayButtonGlobalVisibleRect = Rect()
                    (resultPlayButton as FrameLayout).getGlobalVisibleRect(resultPlayButtonGlobalVisibleRect) // 获取播放按钮在屏幕上的可见矩形

                    val rawX = event.rawX // 原始X坐标
                    val rawY = event.rawY // 原始Y坐标

                    // Edges are inclusive, so a touch exactly on the border counts as inside.
                    val isInsideResultPlayButtonGlobalVisibleRect =
                        rawX >= resultPlayButtonGlobalVisibleRect.left &&
                                rawX <= resultPlayButtonGlobalVisibleRect.right &&
                                rawY >= resultPlayButtonGlobalVisibleRect.top &&
                                rawY <= resultPlayButtonGlobalVisibleRect.bottom

                    // 检查是否点击了录音按钮（需要特殊处理）
                    val recordingIconRect = Rect()
                    // Stays false when the icon has no visible area on screen or zero width, so
                    // such a touch falls to the outside-tap branch.
                    var isClickingRecordingIcon = false
                    if (recordingFragment.binding.recordingIcon.getGlobalVisibleRect(recordingIconRect) && recordingIconRect.width() > 0) {
                        // 扩大录音按钮的点击区域（向外扩展24dp）
                        val expandPx = (24 * recordingFragment.resources.displayMetrics.density).toInt()
                        // Negative insets grow the rectangle on every side; at density 3.0
                        // expandPx is 72, so a 100px-wide icon is hit-tested as 244px wide.
                        recordingIconRect.inset(-expandPx, -expandPx)
                        // 检查点击是否在录音按钮的可见区域内（使用原始坐标）
                        isClickingRecordingIcon =
                            rawX >= recordingIconRect.left &&
                            rawX <= recordingIconRect.right &&
                            rawY >= recordingIconRect.top &&
                            rawY <= recordingIconRect.bottom
                    }

                    // The container test runs first, so a touch where the container and the
                    // enlarged icon overlap is treated as a container touch.
                    if (isInsideResultPlayButtonGlobalVisibleRect) {
                        // 点击在播放按钮内，不拦截事件，让播放按钮的触摸监听器处理
                        return false
                    } else if (!isClickingRecordingIcon) {
                        // 点击在外部区域（按钮外部），关闭识别文字按钮
                        recordingFragment.removeTouchOverlays()
                        // The layer was added straight to decorView, so it is removed from there;
                        // requireActivity throws if the fragment is no longer attached.
                        val decorView = recordingFragment.requireActivity().window.decorView as FrameLayout
                        decorView.removeView(playButtonText as View)
                        UserActionLogger.log("点击按钮外部区域，关闭识别文字按钮")
                        return true // 拦截事件，不传递给下层视图
                    } else {
                        // 点击录音按钮，停止播放
                        if (recordingFragment.player != null) {
                            // The player is released only when one exists.
                            recordingFragment.releasePlayer()
                        }
                        // 清除延迟定时器
                        recordingFragment.timerHandler?.removeCallbacksAndMessages(null)
                        // 如果之前有播放状态，清除该状态
                        if (recordingFragment.hasPlayback) {
                            // The flag is reset and the interruption logged only when playback was
                            // marked, so a second press on the icon does not log again.
                            recordingFragment.hasPlayback = false
                            UserActionLogger.log("长按录音图标，中断播放")
                        }
                        // 让录音按钮正常处理点击事件
                        return false
                    }
                }

                // Only ACTION_DOWN is examined; move, up and other actions in mode 0 fall through
                // unconsumed.
                return false
            }
            else -> {
                // In these modes the arguments must be a Ref.LongRef and a Ref.BooleanRef or the
                // casts throw ClassCastException; as mutable holders kept by this listener, their
                // elements persist from one onTouch call to the next.
                val startTime = resultPlayButton as Ref.LongRef
                val isLongPressed = playButtonText as Ref.BooleanRef
                return when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startTime.element = System.currentTimeMillis() // 记录按下时间
                        // The down Y is stored in swipeProgress as the baseline every ACTION_MOVE
                        // measures its vertical offset from.
                        recordingFragment.swipeProgress = event.getY()
                        // Both swipe flags start false on every press, so a cancel gesture from an
                        // earlier press cannot carry over.
                        recordingFragment.isCancelled = false
                        recordingFragment.isPlaying = false
                        isLongPressed.element = false // 重置长按标志
                        // Down is not consumed, so the view's own touch handling still runs.
                        false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Moves are consumed only while recording; otherwise they go to the view
                        // unchanged.
                        if (recordingFragment.isRecording) {
                            // 向上滑动时y变小
                            val diffY = event.getY() - recordingFragment.swipeProgress
                            // 向上滑动超过100像素，触发滑动手势效果
                            if (diffY < -100f && !recordingFragment.isPlaying) {
                                recordingFragment.isCancelled = true
                                if (recordingFragment.binding.bottomSheetCard.visibility == View.VISIBLE) { // 如果提示框可见，显示删除提示效果
                                    UserActionLogger.log("检测到上滑手势，显示删除提示效果")
                                    recordingFragment.isPlaying = true
                                    // Both tip views switch to red backgrounds; resetGreenTip is
                                    // what the down-swipe and release paths call afterwards.
                                    recordingFragment.binding.tipCard.setBackgroundResource(R.drawable.bg_red_tip_card)
                                    recordingFragment.binding.tipSquare.setBackgroundResource(R.drawable.bg_red_square)
                                }
                            } else if (diffY > 50f && recordingFragment.isPlaying) { // 如果用户滑下来，取消删除提示效果
                                UserActionLogger.log("用户滑下来，取消删除提示效果")
                                recordingFragment.resetGreenTip()
                                recordingFragment.isPlaying = false
                            }
                            // While recording every move is consumed, whether or not a threshold
                            // was crossed.
                            true
                        } else {
                            false
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        // Measured from the down time kept in the LongRef; only the not-recording
                        // branch below uses it.
                        val pressDuration = System.currentTimeMillis() - startTime.element
                        // The recording branch runs only while recording with the bottom sheet
                        // visible and always yields true; otherwise the result depends on
                        // long-press state and press length.
                        val consumed = if (recordingFragment.isRecording &&
                            recordingFragment.binding.bottomSheetCard.visibility == View.VISIBLE
                        ) {
                            val isCancelled = recordingFragment.isCancelled
                            val isPlaying = recordingFragment.isPlaying
                            // 上滑显示删除提示后松开手指：取消录音
                            if (isCancelled && isPlaying) {
                                UserActionLogger.log("上滑后松开手指，取消录音")
                                // 取消录音（停止录音并取消识别）
                                if (recordingFragment.isRecording) {
                                    recordingFragment.isRecording = false
                                    // 释放会话
                                    recordingFragment.speechRecognizer?.releaseSession()
                                    // 隐藏录音图标
                                    recordingFragment.hideRecordingViews()
                                    // 重置绿色提示卡片
                                    recordingFragment.resetGreenTip()
                                    // onRecordStop fires before onRecordCancel, and the session is
                                    // reset only after both callbacks.
                                    recordingFragment.onRecordStop?.invoke()
                                    // 触发录音取消回调
                                    recordingFragment.onRecordCancel?.invoke()
                                    // 完全重置会话
                                    recordingFragment.speechRecognizer?.resetSession()
                                    // 清空识别的文字
                                    recordingFragment.recognizedText = ""
                                    recordingFragment.binding.recognizedTextView.text = ""
                                    recordingFragment.binding.recognizedTextView.visibility =
                                        View.GONE // 隐藏识别的文字
                                    UserActionLogger.log("录音已取消")
                                }
                            } else {
                                // 普通松开：停止录音，发送录音
                                UserActionLogger.log("松开录音图标，发送录音")
                                if (recordingFragment.isRecording) {
                                    // 录音时长（秒）
                                    val recordingDuration =
                                        if (recordingFragment.startTimeMillis > 0) {
                                            (System.currentTimeMillis() - recordingFragment.startTimeMillis) / 1000
                                        } else {
                                            // A start time of 0 or less counts as 0 seconds, which
                                            // the next check treats as too short.
                                            0L
                                        }
                                    // 录音时间太短（小于1秒），取消语音识别，不上传文件
                                    if (recordingDuration < 1) {
                                        // Duration is whole seconds by integer division, so 999 ms
                                        // gives 0 and is rejected while 1000 ms gives 1 and goes
                                        // on to be sent.
                                        RecordingFragment.logDebug("录音时间太短: ${recordingDuration}秒，取消语音识别")
                                        UserActionLogger.log("录音时间太短: ${recordingDuration}秒，取消语音识别")
                                        // This path releases and resets the session and fires only
                                        // onRecordStop, not onRecordCancel.
                                        recordingFragment.isRecording = false
                                        // 释放会话
                                        recordingFragment.speechRecognizer?.releaseSession()
                                        // 完全重置会话
                                        recordingFragment.speechRecognizer?.resetSession()
                                        // 隐藏录音图标
                                        recordingFragment.hideRecordingViews()
                                        // 重置绿色提示卡片（隐藏"删除"提示）
                                        recordingFragment.resetGreenTip()
                                        recordingFragment.onRecordStop?.invoke()
                                        MediaHelper.showToast2("说话时间太短", false)
                                    } else {
                                        // Unlike the too-short and cancel paths, no releaseSession
                                        // call is made here, and the session is reset only at the
                                        // end of the text branch.
                                        recordingFragment.isRecording = false
                                        // 停止语音识别（保留录音文件用于上传）
                                        recordingFragment.speechRecognizer?.stopListening2()
                                        // 隐藏录音图标
                                        recordingFragment.hideRecordingViews()
                                        // 重置绿色提示卡片（隐藏"删除"提示）
                                        recordingFragment.resetGreenTip()
                                        recordingFragment.onRecordStop?.invoke()

                                        // 检查是否有识别的文字
                                        if (recordingFragment.recognizedText.isNotEmpty()) {
                                            // onPlaybackEnd runs before the text is handed to
                                            // onResultCallback.
                                            recordingFragment.onPlaybackEnd?.invoke()
                                            recordingFragment.onResultCallback?.invoke(recordingFragment.recognizedText)
                                            UserActionLogger.log("录音已发送: ${recordingFragment.recognizedText}")
                                            // 上传录音文件到服务器（附带识别的文字）
                                            val finalRecognizedText = recordingFragment.recognizedText
                                            // The upload coroutine uses finalRecognizedText, the
                                            // copy taken just above, rather than the field, which
                                            // is cleared near the end of this branch.
                                            val audioFile = recordingFragment.speechRecognizer?.audioFile
                                            // Without an audio file, or with one missing on disk,
                                            // the upload is skipped and onErrorCallback gets null;
                                            // the text button is still built either way.
                                            if (audioFile != null && audioFile.exists()) {
                                                // 检查用户是否已登录
                                                val userId = UserCache.userInfo?.id ?: -1L
                                                if (userId == -1L) {
                                                    Log.w("RecordingFragment", "用户未登录，跳过上传")
                                                    UserActionLogger.log("用户未登录，跳过上传")
                                                    MediaHelper.showToast2("请先登录", false)
                                                    recordingFragment.onErrorCallback?.invoke(null)
                                                } else {
                                                    UserActionLogger.log("开始上传录音文件到服务器", "文件路径=${audioFile.absolutePath}, 用户ID=${userId}, 识别文字=${finalRecognizedText}")
                                                    // The upload runs in the fragment's lifecycleScope,
                                                    // so it is cancelled if that lifecycle is destroyed,
                                                    // and this method goes on to show the button without
                                                    // waiting.
                                                    recordingFragment.lifecycleScope.launch {
                                                        recordingFragment.uploadRecording(audioFile, finalRecognizedText)
                                                    }
                                                }
                                            } else {
                                                Log.w("RecordingFragment", "录音文件不存在，跳过上传")
                                                UserActionLogger.log("录音文件不存在，跳过上传")
                                                recordingFragment.onErrorCallback?.invoke(null)
                                            }
                                            // 识别文字提交后，显示文字播放按钮
                                            val shareText = recordingFragment.recognizedText // 先保存一份识别的文字
                                            // Earlier overlays are cleared before the new button
                                            // and layer are added.
                                            recordingFragment.removeTouchOverlays()

                                            // 计算录音时长（分:秒）
                                            val durationText = if (recordingFragment.startTimeMillis > 0) {
                                                // Time is measured again here instead of reusing
                                                // recordingDuration; for example 75.4 s truncates to
                                                // 75, giving minutes 1 and seconds 15, shown as 1:15
                                                // with the seconds zero-padded to two digits.
                                                val duration = ((System.currentTimeMillis() - recordingFragment.startTimeMillis) / 1000.0).toInt()
                                                val minutes = duration / 60
                                                val seconds = duration % 60
                                                "$minutes:" + String.format("%02d", seconds)
                                            } else {
                                                "0:00"
                                            }
                                            // 创建文字播放按钮的容器
                                            val recognizedTextButton = FrameLayout(recordingFragment.requireContext())
                                            // Pins the container to the bottom-left of decorView;
                                            // at density 3.0 the 16dp and 100dp margins are 48px
                                            // and 300px.
                                            val buttonLayoutParams = FrameLayout.LayoutParams(
                                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                                FrameLayout.LayoutParams.WRAP_CONTENT
                                            ).apply {
                                                gravity = Gravity.BOTTOM or Gravity.START
                                                leftMargin = (16 * recordingFragment.resources.displayMetrics.density).toInt() // 左边距16dp
                                                bottomMargin = (100 * recordingFragment.resources.displayMetrics.density).toInt() // 底部边距100dp
                                            }
                                            // 创建 Button
                                            val textView = Button(recordingFragment.requireContext())
                                            val textViewLayoutParams = FrameLayout.LayoutParams(
                                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                                FrameLayout.LayoutParams.WRAP_CONTENT
                                            )
                                            // This 40dp value sets only the button's minimum
                                            // height.
                                            val verticalPadding = (40 * recordingFragment.resources.displayMetrics.density).toInt()
                                            textView.minimumHeight = verticalPadding // 按钮最小高度40dp
                                            textView.text = "  ${durationText}  $shareText" // 在按钮的前面显示录音时长
                                            textView.setTextColor(0xFFFFFFFF.toInt())
                                            textView.textSize = 13f
                                            textView.typeface = Typeface.create("PingFang SC", Typeface.NORMAL) // 字重：400
                                            // 设置背景
                                            textView.setBackgroundResource(R.drawable.bg_green_button_play)
                                            // 设置左边图标占用48dp空间
                                            val leftPadding = (48 * textView.resources.displayMetrics.density).toInt()
                                            val rightPadding = (12 * textView.resources.displayMetrics.density).toInt()
                                            val imgVerticalPadding = (10 * textView.resources.displayMetrics.density).toInt()
                                            // Keeps the 48dp left space for the icon noted above,
                                            // with 10dp top and bottom and 12dp on the right.
                                            textView.setPadding(leftPadding, imgVerticalPadding, rightPadding, imgVerticalPadding)
                                            val iconPadding = (96 * textView.resources.displayMetrics.density).toInt()
                                            val leftMargin = (16 * textView.resources.displayMetrics.density).toInt()
                                            val rightMargin = (16 * textView.resources.displayMetrics.density).toInt()
                                            // Example on a 1080px-wide screen at density 3.0:
                                            // iconPadding is 288 and each margin 48, so minWidth
                                            // is 1080-288-48-48 = 696px, while the next line caps
                                            // maxWidth at 1080-48-300 = 732px.
                                            val maxWidth = textView.resources.displayMetrics.widthPixels - iconPadding - leftMargin - rightMargin // 可用宽度 = 屏幕宽度 - 96dp - 左右边距
                                            textView.minWidth = maxWidth // 设置最小宽度为可用宽度
                                            textView.maxWidth = (textView.resources.displayMetrics.widthPixels - (16 * textView.resources.displayMetrics.density).toInt() - (100 * textView.resources.displayMetrics.density).toInt()) // 最大宽度 = 屏幕宽度 - 16dp - 100dp
                                            textView.isAllCaps = false

                                            // 移除 Button 的默认样式
                                            textView.elevation = 0f // 移除默认阴影
                                            textView.stateListAnimator = null // 移除状态列表动画
                                            // background is non-null here because
                                            // setBackgroundResource ran just above.
                                            textView.background.clearColorFilter() // 清除颜色滤镜

                                            textView.letterSpacing = 0.01f
                                            textView.gravity = Gravity.CENTER_VERTICAL or Gravity.START // 垂直居中
                                            // 设置行高14sp（额外行间距 = 14sp - 13sp）
                                            textView.setLineSpacing(14f * recordingFragment.resources.displayMetrics.scaledDensity - 13f * recordingFragment.resources.displayMetrics.scaledDensity, 1f)
                                            // 允许多行，不限制行数
                                            textView.setSingleLine(false)
                                            // With setSingleLine(false) and maxLines at
                                            // Int.MAX_VALUE, long text wraps onto as many lines as
                                            // it needs within the width limits.
                                            textView.setHorizontallyScrolling(false)
                                            textView.maxLines = Int.MAX_VALUE
                                            textView.ellipsize = TextUtils.TruncateAt.END
                                            // 添加播放监听
                                            textView.setOnTouchListener(RecordingTouchListener(textView, recordingFragment, textView, shareText))
                                            // 应用布局参数（WRAP_CONTENT自适应宽度和高度）
                                            recognizedTextButton.addView(textView, textViewLayoutParams)
                                            // The container wraps the button, so its bounds are
                                            // what the mode-0 layer tests touches against.
                                            recognizedTextButton.layoutParams = buttonLayoutParams
                                            recognizedTextButton.setTag("recognized_text_button") // 用于后续查找
                                            recognizedTextButton.setOnTouchListener(OutsideTouchListener(recognizedTextButton, recordingFragment))

                                            // 创建一个全屏的透明拦截层，拦截所有其他地方的触摸事件
                                            val touchInterceptView = View(recordingFragment.requireContext())
                                            // MATCH_PARENT in both directions makes the layer
                                            // cover the whole decorView, so touches outside the
                                            // button reach the mode-0 branch.
                                            val interceptLayoutParams = FrameLayout.LayoutParams(
                                                FrameLayout.LayoutParams.MATCH_PARENT,
                                                FrameLayout.LayoutParams.MATCH_PARENT
                                            ).apply {
                                                gravity = Gravity.TOP or Gravity.START
                                            }
                                            // 为透明拦截层设置触摸监听器，当触摸在按钮外部时清除按钮
                                            touchInterceptView.setOnTouchListener(RecordingTouchListener2(recognizedTextButton, recordingFragment, touchInterceptView, 0))

                                            // 直接添加到 decorView
                                            val decorView =
                                                recordingFragment.requireActivity().window.decorView as FrameLayout
                                            // Adding the layer before the container puts the
                                            // container above it in decorView, so touches on the
                                            // button are dispatched to it first.
                                            decorView.addView(
                                                touchInterceptView,
                                                interceptLayoutParams
                                            ) // 先添加拦截层
                                            decorView.addView(recognizedTextButton) // 再添加按钮

                                            // 设置标签，用于后续查找清理
                                            touchInterceptView.setTag("touch_intercept_view")

                                            // 显示动画
                                            recognizedTextButton.alpha = 0f
                                            // The container starts invisible at 80% scale and
                                            // animates to full opacity and size over 300 ms.
                                            recognizedTextButton.scaleX = 0.8f
                                            recognizedTextButton.scaleY = 0.8f
                                            recognizedTextButton.animate()
                                                .alpha(1f)
                                                .scaleX(1f)
                                                .scaleY(1f)
                                                .setDuration(300)
                                                .start()

                                            // 4秒后自动消失
                                            recordingFragment.mainHandler.removeCallbacks(recordingFragment.stopRunnable)
                                            // Any earlier stopRunnable post is removed first, so
                                            // only one is pending and it fires 4000 ms after the
                                            // latest send.
                                            recordingFragment.mainHandler.postDelayed(recordingFragment.stopRunnable, 4000)
                                            UserActionLogger.log("显示识别文字按钮: $shareText, 录音时长: $durationText")

                                            // 清空语音识别会话和识别的文字
                                            recordingFragment.speechRecognizer?.resetSession()
                                            recordingFragment.recognizedText = ""
                                            recordingFragment.binding.recognizedTextView.text = ""
                                            recordingFragment.binding.recognizedTextView.visibility = View.GONE
                                        } else { // 没有识别结果
                                            // Reached when the recording lasted a second or more
                                            // but nothing was recognized; no upload or button
                                            // follows.
                                            MediaHelper.showToast2("说话时间太短", false)
                                            UserActionLogger.log("说话时间太短")
                                        }
                                    }
                                }
                            }
                            true
                        } else {
                            // 未在录音时，短按（未长按且按下不足500ms）不消费事件
                            isLongPressed.element || pressDuration >= 500
                        }
                        // 重置状态
                        recordingFragment.isCancelled = false
                        // Swipe flags are cleared on every up, after consumed was computed from
                        // them, so the next press starts fresh.
                        recordingFragment.isPlaying = false
                        // Example for the not-recording branch: a 600 ms press without the
                        // long-press flag returns true, a 300 ms one returns false.
                        consumed
                    }

                    // A cancelled gesture resets the swipe and long-press flags but, unlike
                    // ACTION_UP, does not stop or send an ongoing recording.
                    MotionEvent.ACTION_CANCEL -> {
                        recordingFragment.isCancelled = false
                        recordingFragment.isPlaying = false
                        isLongPressed.element = false
                        false
                    }

                    else -> false
                }
            }
        }
    }
}

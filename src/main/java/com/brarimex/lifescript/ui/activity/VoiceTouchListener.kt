/*
 * Routes touch events from one of four hosts to a matching handler, chosen by the integer mode
 * given at construction. The target is cast to the host type for that mode, so a mismatched pair
 * throws ClassCastException on the first event. Modes 0 and 1 run press-and-hold voice input: DOWN
 * checks the audio permission, starts recognition and shows a translucent recording dialog; MOVE
 * flags a cancel once the finger rises more than 100 px above its start; UP or CANCEL ends
 * recording and then discards, sends or warns. Both voice modes keep their per-gesture state in
 * fields of the activity, so a DOWN must come before the MOVE and UP that it pairs with. Mode 2
 * drags a BottomDialog down and dismisses it past its threshold, and any other mode only turns off
 * bottom-sheet dragging during multi-touch.
 */
package com.brarimex.lifescript.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.cache.DeviceInfo
import callback.ActivityCallback as RecognizerCallbacks
import app.media.MediaHelper
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.dialog.BottomDialog
import com.brarimex.lifescript.ui.fragment.WebBottomFragment
import com.brarimex.lifescript.util.AsrWebSocketListener
import com.brarimex.lifescript.util.IflytekSpeechRecognizer
import com.brarimex.lifescript.util.SpeechStreamRecorder
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 触摸监听器：两个聊天页的按住说话、弹窗下滑关闭、网页底部弹层多指触摸
 *
 * mode 0 = AIChatActivity 按住说话 (SpeechStreamRecorder)
 * mode 1 = TaskChatActivity 按住说话 (IflytekSpeechRecognizer)
 * mode 2 = BottomDialog 下滑关闭
 * 其他 = WebBottomFragment 多指触摸时禁止拖动
 */
class VoiceTouchListener(private val target: View.OnCreateContextMenuListener, private val mode: Int) : View.OnTouchListener {
    /**
     * The handlers for modes 0 to 2 always return true and consume the whole gesture, so the later
     * MOVE and UP events reach this listener. The fallback returns false, so the view still
     * handles the event itself.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean = when (mode) {
        0 -> handleActivityAsrTouch(target as AIChatActivity, event)
        1 -> handleActivityTouch(target as TaskChatActivity, event)
        2 -> handleDialogSwipe(target as BottomDialog<*>, event)
        else -> {
            // 多指触摸时禁止底部弹层拖动
            if (event.pointerCount > 1) (target as WebBottomFragment).behavior.isDraggable = false
            false
        }
    }

    /**
     * Press-and-hold voice input for TaskChatActivity, using an IflytekSpeechRecognizer over a
     * WebSocket. UP sends pendingText only if it is non-empty by that time.
     */
    private fun handleActivityTouch(activity: TaskChatActivity, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Without RECORD_AUDIO the press only requests the permission and creates no
                // recognizer or dialog, so the following MOVE and UP run against whatever fields
                // an earlier gesture left.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    // Resets the per-gesture state: the start height for the cancel check, the
                    // cancel flag and the text collected so far.
                    activity.initialY = event.rawY
                    activity.isCanceled = false
                    activity.pendingText = ""
                    // A fresh recognizer is built on every press and replaces any earlier one held
                    // in userPreferences.
                    activity.userPreferences = IflytekSpeechRecognizer().apply {
                        setListener(RecognizerCallbacks(activity, 11))
                    }
                    // 建立语音识别 WebSocket 连接
                    val started = activity.userPreferences?.let { recognizer ->
                        try {
                            // URL building and socket creation sit inside the try, so any
                            // exception becomes started = false and a failure toast instead of a
                            // crash.
                            val url = IflytekSpeechRecognizer.buildRequestUrl()
                            // A new OkHttpClient is built for every press, and the returned
                            // WebSocket is stored on the recognizer.
                            recognizer.webSocket = OkHttpClient.Builder().build()
                                .newWebSocket(Request.Builder().url(url).build(), AsrWebSocketListener(recognizer, 1))
                            true
                        } catch (e: Exception) {
                            Log.e("IflytekWebSocket", "startListening error: ${e.message}")
                            false
                        }
                    } ?: false
                    // Only on success is a full-screen, translucent, non-cancelable dialog
                    // inflated and shown, with its bubble made visible and its frame animation
                    // started.
                    if (started) {
                        activity.previewDialog =
                            Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
                        val v = activity.layoutInflater.inflate(R.layout.dialog_voice_recording, null)
                        activity.previewDialog?.setContentView(v)
                        activity.previewDialog?.setCancelable(false)
                        activity.previewDialog?.show()
                        v.findViewById<View>(R.id.bubbleContainer)?.visibility = View.VISIBLE
                        (v.findViewById<ImageView>(R.id.ivVoiceAnim)?.drawable as? AnimationDrawable)?.start()
                        // The button label switches to the release-to-send text here and goes back
                        // to hold-to-talk on UP or CANCEL.
                        activity.binding.btnVoice.text = activity.getString(R.string.voice_release_to_send)
                    } else MediaHelper.showToast2("语音识别启动失败", false)
                } else activity.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
            MotionEvent.ACTION_MOVE -> {
                // The cancel flag is recomputed on every move, so sliding back down clears it.
                // rawY grows downward: with a start of 800, a current 650 gives 150 > 100, which
                // cancels, while 750 gives 50, which does not.
                activity.isCanceled = activity.initialY - event.rawY > 100f
                // The tip text, the bubble background and the arrow switch together between the
                // cancel look and the normal look.
                activity.previewDialog?.findViewById<TextView>(R.id.tvRecordTip)?.text = if (activity.isCanceled) activity.getString(R.string.voice_release_to_cancel) else activity.getString(R.string.voice_slide_to_cancel)
                activity.previewDialog?.findViewById<View>(R.id.bubbleContent)?.setBackgroundResource(if (activity.isCanceled) R.drawable.bg_voice_bubble_cancel else R.drawable.bg_voice_bubble)
                activity.previewDialog?.findViewById<ImageView>(R.id.ivBubbleArrow)?.setImageResource(if (activity.isCanceled) R.drawable.ic_bubble_arrow_cancel else R.drawable.ic_bubble_arrow)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Clearing isListening and cancelling recordJob stops recording before the outcome
                // is chosen.
                activity.userPreferences?.let {
                    it.isListening = false
                    it.recordJob?.cancel()
                }
                activity.binding.btnVoice.text = activity.getString(R.string.hold_to_talk)
                // Cancel takes priority: while the flag is set, recognized text is dropped even if
                // some is present.
                when {
                    activity.isCanceled -> {
                        activity.userPreferences?.stopRecognition()
                        activity.previewDialog?.dismiss()
                        activity.previewDialog = null
                    }
                    // Non-empty pendingText is sent as a message, and the dialog closes at once.
                    activity.pendingText.isNotEmpty() -> {
                        activity.sendMessage(activity.pendingText)
                        activity.previewDialog?.dismiss()
                        activity.previewDialog = null
                    }
                    else -> activity.previewDialog?.let { dlg ->
                        dlg.findViewById<View>(R.id.recordingContainer)?.visibility = View.GONE
                        // With nothing recognized, the recording and bubble parts are hidden and
                        // the warning part is shown in the same dialog.
                        dlg.findViewById<View>(R.id.bubbleContainer)?.visibility = View.GONE
                        dlg.findViewById<View>(R.id.warningContainer)?.visibility = View.VISIBLE
                        // The close runs 1500 ms later on the root view's handler and also clears
                        // previewDialog.
                        activity.binding.root.postDelayed({
                            activity.previewDialog?.dismiss()
                            activity.previewDialog = null
                        }, 1500)
                    }
                }
                // Runs for every outcome; the next DOWN builds a new recognizer.
                activity.userPreferences?.stopRecognition()
            }
        }
        // Always consumed, whatever the action or the permission state.
        return true
    }

    /**
     * Press-and-hold voice input for AIChatActivity. Unlike the task chat, it reuses one
     * SpeechStreamRecorder across presses and requires at least one whole second of recording
     * before any result is used.
     */
    private fun handleActivityAsrTouch(activity: AIChatActivity, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    activity.lastTouchY = event.rawY
                    activity.hasPendingScroll = false
                    // The recorder and its listener are created only once; later presses only
                    // refresh its context.
                    if (activity.audioHelper == null) {
                        activity.audioHelper = SpeechStreamRecorder()
                        activity.audioHelper?.context = activity
                        activity.audioHelper?.setListener(DeviceInfo(activity, 7))
                    } else {
                        activity.audioHelper?.context = activity
                    }
                    // The start time is taken before startListening2 runs, so setup time counts
                    // toward the minimum duration.
                    activity.recordStartTime = System.currentTimeMillis()
                    // The dialog appears only when startListening2 returns true; otherwise a toast
                    // is shown, and recordStartTime stays set for the coming UP.
                    if (activity.audioHelper?.startListening2() == true) {
                        activity.recordingDialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
                        val view = activity.layoutInflater.inflate(R.layout.dialog_voice_recording, null)
                        activity.recordingDialog?.setContentView(view)
                        activity.recordingDialog?.setCancelable(false)
                        activity.recordingDialog?.show()
                        val container = view.findViewById<View>(R.id.bubbleContainer)
                        container?.visibility = View.VISIBLE
                        val ivAnim = view.findViewById<ImageView>(R.id.ivVoiceAnim)
                        (ivAnim?.drawable as? AnimationDrawable)?.start()
                    } else MediaHelper.showToast2("语音识别启动失败", false)
                } else activity.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
            MotionEvent.ACTION_MOVE -> {
                // hasPendingScroll is this screen's cancel flag. It is set while the finger is
                // more than 100 px above lastTouchY, the same rule the task chat uses.
                val currentPendingScroll = activity.lastTouchY - event.rawY > 100f
                activity.hasPendingScroll = currentPendingScroll
                activity.recordingDialog?.findViewById<TextView>(R.id.tvRecordTip)?.text = if (currentPendingScroll) activity.getString(R.string.voice_release_to_cancel) else activity.getString(R.string.voice_slide_to_cancel)
                activity.recordingDialog?.findViewById<View>(R.id.bubbleContent)?.setBackgroundResource(if (currentPendingScroll) R.drawable.bg_voice_bubble_cancel else R.drawable.bg_voice_bubble)
                activity.recordingDialog?.findViewById<ImageView>(R.id.ivBubbleArrow)?.setImageResource(if (currentPendingScroll) R.drawable.ic_bubble_arrow_cancel else R.drawable.ic_bubble_arrow)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Integer division truncates to whole seconds: 999 ms gives 0 and 1999 ms gives 1,
                // so anything under one full second counts as too short. A recordStartTime of zero
                // also gives 0.
                val duration =
                    if (activity.recordStartTime > 0) (System.currentTimeMillis() - activity.recordStartTime) / 1000 else 0L
                // Too-short takes release and reset the session without calling stopListening2,
                // and leave the dialog to showRecordingWarning.
                if (duration < 1) {
                    activity.logger.d("录音时间太短: ${duration}秒，取消语音识别")
                    activity.audioHelper?.releaseSession()
                    activity.audioHelper?.resetSession()
                    activity.showRecordingWarning()
                } else {
                    // stopListening2 runs once for every long-enough press, before any outcome is
                    // chosen.
                    activity.audioHelper?.stopListening2()
                    when {
                        // Sliding up to cancel discards the take even if text was recognized.
                        activity.hasPendingScroll -> {
                            activity.audioHelper?.releaseSession(); activity.audioHelper?.resetSession()
                            activity.recordingDialog?.dismiss(); activity.recordingDialog = null
                        }
                        activity.recognizedText.isNotEmpty() -> {
                            // In USER_MESSAGE mode the recorded file is uploaded in lifecycleScope
                            // instead of sending the text, so the upload is cancelled if the
                            // activity is destroyed.
                            if (activity.chatMode == ChatSourceType.USER_MESSAGE) {
                                val mp3 = activity.audioHelper?.audioFile
                                // If the file is null or missing, a toast and two log entries are
                                // written and nothing is uploaded, but the session is still reset
                                // and the dialog closed below.
                                if (mp3 != null && mp3.exists()) {
                                    Toast.makeText(activity, "正在上传录音...", Toast.LENGTH_SHORT).show()
                                    activity.lifecycleScope.launch { activity.uploadRecordingCoroutine(mp3) }
                                } else {
                                    Toast.makeText(activity, "录音文件不可用", Toast.LENGTH_SHORT).show()
                                    activity.logger.e("录音文件不可用")
                                    UserActionLogger.log("录音文件不可用")
                                }
                            } else activity.sendMessage(activity.recognizedText)
                            // The reset and dismissal follow both the upload path and the send
                            // path; the final else leaves the dialog to showRecordingWarning.
                            activity.audioHelper?.resetSession()
                            activity.recordingDialog?.dismiss(); activity.recordingDialog = null
                        }
                        else -> activity.showRecordingWarning()
                    }
                }
            }
        }
        // Always consumed, so the recorder sees every event of the gesture.
        return true
    }

    // 下滑拖动弹窗，超过阈值时关闭，否则回弹
    private fun handleDialogSwipe(dialog: BottomDialog<*>, event: MotionEvent): Boolean {
        when (event.action) {
            // dragOffset holds the raw Y at touch-down, not an offset; MOVE and UP both measure
            // from it.
            MotionEvent.ACTION_DOWN -> dialog.dragOffset = event.rawY
            MotionEvent.ACTION_MOVE -> {
                val offset = event.rawY - dialog.dragOffset
                // Only downward drags move the sheet. Upward motion leaves the last position, so
                // the sheet never rises above where it rests.
                if (offset > 0f) dialog.binding.root.translationY = offset
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // For example, a press at 400 released at 700 with a threshold of 200 gives 300 >
                // 200 and dismisses. A release at 550 gives only 150, so the root animates back to
                // 0 over 150 ms.
                if (event.rawY - dialog.dragOffset > dialog.dragThreshold) dialog.dismiss()
                else dialog.binding.root.animate().translationY(0f).setDuration(150L).start()
            }
        }
        // Always consumed, so the sheet's content does not also react to the drag.
        return true
    }
}

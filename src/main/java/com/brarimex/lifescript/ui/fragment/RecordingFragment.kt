/*
 * Drives a hold-to-talk voice recorder screen. A long press checks the microphone permission and
 * starts a new speech recognizer whose results are shown live. The matching touch-up either
 * cancels the session or stops it and hands the audio file and latest text to an upload coroutine.
 * A second long press on the bottom card streams the saved recording through a fresh ExoPlayer,
 * with a per-second countdown on the button. Playback, countdown handler, recognizer and overlay
 * views are shared mutable state, so each start path tears the previous one down first and
 * onDestroy releases them all.
 */
package com.brarimex.lifescript.ui.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.network.api.UserRecordingApi
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.RecordingUploadUrlResponse
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.FragmentRecordingBinding
import com.brarimex.lifescript.util.AliyunAsrClient
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.media.MediaHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import kotlin.coroutines.cancellation.CancellationException

@AndroidEntryPoint
class RecordingFragment : Hilt_RecordingFragment<FragmentRecordingBinding>() {

    @Inject
    lateinit var userRecordingApi: UserRecordingApi

    private var isRecording = false
    private var isCancelled = false
    private var isPlaying = false
    /**
     * Set on the first STATE_READY of a playback so the countdown starts only once; playUrl,
     * resetPlayback and startRecognition clear it.
     */
    @JvmField var hasPlayback = false

    /**
     * Only ever written here and reset to zero when a press ends.
     */
    private var swipeProgress = 0f

    /**
     * Set when a recording starts; read from outside, since nothing here uses it.
     */
    var startTimeMillis = 0L
    /**
     * Whole seconds of the current clip, or 0 when the player reports no positive duration;
     * resetPlayback shows it again on the button.
     */
    @JvmField var playbackDuration = 0

    /**
     * Hooks set by the host screen; each is null-checked, so leaving one unset just skips that
     * notification.
     */
    var onRecordStart: (() -> Unit)? = null
    var onRecordStop: (() -> Unit)? = null
    var onRecordCancel: (() -> Unit)? = null
    var onPlaybackEnd: (() -> Unit)? = null
    var onResultCallback: ((String) -> Unit)? = null
    var onErrorCallback: ((String?) -> Unit)? = null

    private var speechRecognizer: AliyunAsrClient? = null
    /**
     * Seconds still to show in the playback countdown; the timer runnable decrements it once per
     * second until it reaches 0.
     */
    @JvmField var pendingCount = 0
    var recordingUrl: String? = null
    /**
     * Latest trimmed recognizer message; each callback replaces it rather than appending, and an
     * empty value blocks the upload on touch-up.
     */
    internal var recognizedText: String = ""

    @JvmField var player: ExoPlayer? = null
    @JvmField var timerHandler: Handler? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Removed in removeTouchOverlays and onDestroy so a delayed overlay cleanup cannot run after
     * the views it touches are gone.
     */
    private val overlayDismissRunnable = Runnable { removeTouchOverlays() }
    private val recordAudioPermissionRequestCode = 1

    // Activity级别的遮罩层视图
    var rootView: View? = null

    override fun getViewBinding(): FragmentRecordingBinding {
        return FragmentRecordingBinding.inflate(layoutInflater)
    }

    override fun onViewCreated() {
        UserActionLogger.log("录音Fragment 初始化开始")

        // 初始化UI状态
        with(binding) {
            // All three recording views start hidden and are only shown once recording begins.
            bottomSheetCard.setVisibility(View.GONE)
            maskView.setVisibility(View.GONE)
            greenTipCardContainer.setVisibility(View.GONE)
            // 遮罩层拦截所有触摸事件
            maskView.setOnTouchListener { _, _ -> true }
        }

        // 启动语音识别动画
        binding.ivRecordPicture.apply {
            setBackgroundResource(R.drawable.anim_voice_recognition)
            (background as? AnimationDrawable)?.start()
        }
        UserActionLogger.log("启动语音识别动画")

        // Splits the hint at its first space: for "长按 说话记录" spaceIndex is 2, so indices 0–2 are
        // dark and 3–7 green, leaving the space uncoloured.
        rootView?.findViewById<AppCompatTextView>(R.id.tv_hint_text)?.let { hintText ->
            hintText.typeface = Typeface.create("PingFang SC", Typeface.BOLD)
            hintText.textSize = 14f
            val fullText = "长按 说话记录"
            val spannable = SpannableString(fullText)
            val spaceIndex = fullText.indexOf(" ")
            if (spaceIndex > 0) {
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#010101")), 0, spaceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#00CA98")), spaceIndex + 1, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#010101")), 0, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            hintText.setText(spannable)
        }
        rootView?.findViewById<AppCompatImageView>(R.id.iv_hint_icon)?.let { icon ->
            icon.visibility = View.VISIBLE
        }
        UserActionLogger.log("设置提示文字: 长按 说话记录")

        with(binding) {
            // A plain tap only restores the green tip card's look; it never starts recording.
            flRecordingContainer.setOnClickListener { resetGreenTip() }
            // 长按开始录音
            flRecordingContainer.setOnLongClickListener {
                // Without the microphone permission it is asked for and nothing starts; the
                // result shows in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), recordAudioPermissionRequestCode)
                    return@setOnLongClickListener true
                }
                vibrate()
                // Alpha is set back to 1 because hideRecordingViews fades the mask to 0 and only
                // changes visibility at the end.
                maskView.visibility = View.VISIBLE
                maskView.alpha = 1f
                startRecognition()
                true
            }
            // Locals captured by the touch listener closure, so they persist between the down and
            // up events of one gesture.
            var isLongPressing = false
            var pressDownTime = 0L
            // 松手时结束录音
            flRecordingContainer.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        pressDownTime = System.currentTimeMillis()
                        isLongPressing = false
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Measures the press itself instead of trusting the long-click callback:
                        // with a 500 ms timeout, a 300 ms tap ends nothing, while a 1200 ms hold
                        // stops the recording.
                        isLongPressing = System.currentTimeMillis() - pressDownTime >= ViewConfiguration.getLongPressTimeout()
                        if (isLongPressing && isRecording) {
                            isRecording = false
                            swipeProgress = 0f
                            // ACTION_CANCEL, for example when a parent takes over the gesture,
                            // discards the session without uploading.
                            isCancelled = event.action == MotionEvent.ACTION_CANCEL
                            if (isCancelled) {
                                speechRecognizer?.releaseSession()
                                onRecordCancel?.invoke()
                            } else {
                                // Stops the microphone (the WAV file stays for upload); the recording
                                // is uploaded and saved with the text recognised so far.
                                speechRecognizer?.stopListening2()
                                onRecordStop?.invoke()
                                val audioFile = speechRecognizer?.audioFile
                                val text = recognizedText
                                if (audioFile != null && text.isNotEmpty()) {
                                    // The upload runs in lifecycleScope, so it is cancelled if the
                                    // fragment's lifecycle ends first.
                                    lifecycleScope.launch { uploadRecordingCoroutine(audioFile, text) }
                                } else {
                                    MediaHelper.showToast2("说话时间太短", false)
                                }
                            }
                            // Runs for both cancel and stop, so the mask, tip card and bottom
                            // sheet always fade out after a held press.
                            hideRecordingViews()
                        }
                    }
                }
                // Returning false lets the view's own touch handling run, which is what fires the
                // long-click listener above; returning true would stop recordings from ever
                // starting.
                false
            }
        }
        // Playback is also a long press, which avoids accidental starts from taps on the card.
        binding.bottomCardRecordingButton.setOnLongClickListener {
            playRecording(it as Button, "录音")
            true
        }
        UserActionLogger.log("录音Fragment 初始化完成")
    }

    /**
     * Only one permission is requested, so only the first result is read; an empty array, as after
     * an interrupted request, counts as a refusal.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        try {
            if (requestCode == recordAudioPermissionRequestCode) {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UserActionLogger.log("录音权限已授予")
                    // The toast is skipped if the result arrives after the fragment has been
                    // detached.
                    if (isAdded && activity != null) {
                        MediaHelper.showToast2("录音权限已授予，请长按录音图标开始录音", false)
                    }
                } else {
                    if (isAdded && activity != null) {
                        MediaHelper.showToast2("需要录音权限才能使用语音功能", false)
                    }
                    UserActionLogger.log("录音权限被拒绝")
                }
                return
            }
            // Other request codes go to the default handling; any exception is logged instead of
            // crashing the screen.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } catch (e: Exception) {
            Log.e("RecordingFragment", "处理权限请求结果时出错: ${e.message}")
        }
    }

    /**
     * Tears down in dependency order: player, countdown callbacks, pending overlay cleanup,
     * recognizer, then the Activity-level overlay.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        timerHandler?.removeCallbacksAndMessages(null)
        timerHandler = null
        mainHandler.removeCallbacks(overlayDismissRunnable)
        try {
            speechRecognizer?.release()
        } catch (e: Exception) {
            Log.e("RecordingFragment", "释放语音识别器异常: ${e.message}")
        }
        speechRecognizer = null
        removeRecordingMask()
    }

    /**
     * Starting a recording always stops playback and its countdown first, so audio playback and
     * microphone capture never run together.
     */
    private fun startRecognition() {
        // 播放时开始录音，先停止播放
        if (player != null) {
            releasePlayer()
        }
        // 停止播放倒计时
        timerHandler?.removeCallbacksAndMessages(null)

        if (hasPlayback) {
            hasPlayback = false
            UserActionLogger.log("开始新录音，停止上一段录音播放")
        }

        // Clears any result button or touch-intercept view left on the decor view by the previous
        // session.
        removeTouchOverlays()

        // 开始录音
        isRecording = true
        startTimeMillis = System.currentTimeMillis()
        onRecordStart?.invoke()

        // 清空上一次的识别结果
        recognizedText = ""
        binding.tvRecognizedText.text = ""
        binding.tvRecognizedText.visibility = View.GONE

        // 释放旧的语音识别器
        try {
            // The old recognizer is released before being replaced; a failure there is logged and
            // the new session still starts.
            speechRecognizer?.release()
            speechRecognizer?.resetSession()
        } catch (e: Exception) {
            Log.e("RecordingFragment", "释放旧语音识别器异常: ${e.message}")
        }
        speechRecognizer = null
        val newRecognizer = AliyunAsrClient().apply {
            context = requireContext()
            // Recognizer callbacks may arrive off the main thread, so each result is moved onto
            // the UI thread before touching views or recognizedText.
            setListener { msg ->
                requireActivity().runOnUiThread {
                    recognizedText = msg.trim()
                    binding.tvRecognizedText.text = recognizedText
                    binding.tvRecognizedText.visibility = View.VISIBLE
                    onResultCallback?.invoke(recognizedText)
                }
            }
        }
        speechRecognizer = newRecognizer

        // startListening reports success as a boolean; a false start is reported and undone
        // instead of throwing.
        if (newRecognizer.startListening()) {
            UserActionLogger.log("语音识别启动成功")
        } else {
            MediaHelper.showToast2("语音识别启动失败", false)
            // Resetting the flag keeps the following touch-up from reporting a stop for a
            // recording that never started; the mask shown for it is hidden again.
            isRecording = false
            binding.maskView.visibility = View.GONE
        }
    }

    /**
     * A null or empty recordingUrl only shows a toast; otherwise playUrl is launched on the
     * fragment's lifecycle scope.
     */
    private fun playRecording(button: Button, label: String) {
        recordingUrl?.takeIf { it.isNotEmpty() }?.let {
            logDebug("准备播放录音，URL: $it")
            UserActionLogger.log("准备播放录音", "URL=$it")
            lifecycleScope.launch {
                playUrl(it, button, label)
            }
        } ?: run {
            Log.w("RecordingFragment", "没有可播放的录音文件")
            MediaHelper.showToast2("录音文件不可用", false)
        }
    }

    /**
     * Formats seconds as m:ss before the label: 75 seconds with label 录音 gives "  1:05  录音".
     */
    fun setTimerText(button: Button, label: String, seconds: Int) {
        val min = seconds / 60
        val sec = seconds % 60
        button.text = "  " + min + ':' + String.format("%02d", sec) + "  " + label
    }

    /**
     * Builds a new ExoPlayer for every call after releasing the old one and its timer, so only one
     * clip plays at a time.
     */
    fun playUrl(url: String, button: Button, label: String) {
        try {
            releasePlayer()
            timerHandler?.removeCallbacksAndMessages(null)
            hasPlayback = false
            val exoPlayer = ExoPlayer.Builder(requireContext()).build()
            val mediaItem = MediaItem.fromUri(url)
            logDebug("播放URL: $url")
            exoPlayer.setMediaItem(mediaItem)

            exoPlayer.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    when (state) {
                        Player.STATE_READY -> {
                            // STATE_READY can fire again after buffering; the hasPlayback guard
                            // keeps a second countdown from being started.
                            if (!hasPlayback) {
                                hasPlayback = true
                                val durationMs = exoPlayer.duration
                                // Duration is in milliseconds and is unset (negative) until known:
                                // 4500 ms gives 4, so the timer shows 4, 3, 2, 1, 0 and stops
                                // rescheduling at 0.
                                playbackDuration = if (durationMs > 0) (durationMs / 1000).toInt() else 0
                                pendingCount = playbackDuration
                                // 按秒倒计时显示剩余播放时间
                                val handler = Handler(Looper.getMainLooper())
                                timerHandler = handler
                                handler.post(object : Runnable {
                                    override fun run() {
                                        setTimerText(button, label, pendingCount)
                                        if (pendingCount > 0) {
                                            pendingCount--
                                            handler.postDelayed(this, 1000L)
                                        }
                                    }
                                })
                            }
                        }

                        // Normal end and playback errors both go through resetPlayback, so the
                        // button is restored either way.
                        Player.STATE_ENDED -> resetPlayback(button, label)
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    logError("播放错误: ${error.message}")
                    MediaHelper.showToast2("播放失败: ${error.message}", false)
                    resetPlayback(button, label)
                }
            })

            logDebug("开始准备ExoPlayer播放URL...")
            exoPlayer.prepare()
            exoPlayer.play()
            logDebug("ExoPlayer启动完成")
            // The player is stored only after prepare and play succeed; the catch path calls
            // resetPlayback on whatever was stored before.
            player = exoPlayer

        } catch (e: Exception) {
            logError("播放URL异常: ${e.message}")
            UserActionLogger.log("播放URL异常", e.message ?: "")
            MediaHelper.showToast2("播放失败: ${e.message}", false)
            resetPlayback(button, label)
        }
    }

    /**
     * Releases the player, stops the countdown and puts the button back to its play background
     * showing the full clip length.
     */
    fun resetPlayback(button: Button, label: String) {
        releasePlayer()
        // 停止倒计时
        timerHandler?.removeCallbacksAndMessages(null)
        hasPlayback = false
        button.setBackgroundResource(R.drawable.bg_green_button_play)
        setTimerText(button, label, playbackDuration)
        logDebug("播放结束，重置状态")
        UserActionLogger.log("录音播放结束")
    }

    /**
     * Safe to call repeatedly: with no player it does nothing, and the reference is cleared after
     * release.
     */
    fun releasePlayer() {
        try {
            player?.release()
            player = null
        } catch (e: Exception) {
            logError("释放播放器异常: ${e.message}")
        }
    }

    /**
     * 上传录音文件到服务器
     */
    suspend fun uploadRecording(file: File): RecordingUploadUrlResponse? {
        return try {
            val requestBody = file.asRequestBody("audio/*".toMediaTypeOrNull())
            val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
            val response = userRecordingApi.uploadRecordingFile(filePart)
            if (response.code == 0 && response.data != null) {
                response.data
            } else {
                logError("上传失败: code=${response.code}, msg=${response.msg}")
                UserActionLogger.log("上传失败", "code=${response.code}, msg=${response.msg}")
                null
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being treated as
            // a failed upload.
            throw e
        } catch (e: Exception) {
            logError("上传文件异常: ${e.message}")
            UserActionLogger.log("上传文件异常: ${e.message}")
            null
        }
    }

    fun logDebug(message: String) {
        Log.d(TAG, message)
    }

    fun logError(message: String) {
        Log.e(TAG, message)
    }

    companion object {
        private const val TAG = "RecordingFragment"
    }

    /**
     * 隐藏绿色提示卡片、遮罩和底部卡片
     */
    fun hideRecordingViews() {
        binding.greenTipCardContainer.animate()
            .alpha(0f)
            .setDuration(300)
            .withEndAction { binding.greenTipCardContainer.visibility = View.GONE }
            .start()

        binding.maskView.animate()
            .alpha(0f)
            .setDuration(300)
            .withEndAction { binding.maskView.visibility = View.GONE }
            .start()

        binding.bottomSheetCard.animate()
            .translationY(binding.bottomSheetCard.height.toFloat())
            .setDuration(300)
            .withEndAction { binding.bottomSheetCard.visibility = View.GONE }
            .start()

        UserActionLogger.log("隐藏录音界面")
    }

    /**
     * 隐藏主页面提示框
     */
    fun hideHintBox() {
        // Does nothing if the overlay or its hint container is absent; the container shrinks to
        // 80% while fading over 200 ms.
        rootView?.findViewById<FrameLayout>(R.id.fl_hint_container)?.let { container ->
            container.animate()
                .alpha(0f)
                .scaleX(0.8f)
                .scaleY(0.8f)
                .setDuration(200)
                .withEndAction { container.visibility = View.GONE }
                .start()
        }
        UserActionLogger.log("隐藏提示框")
    }

    /**
     * 隐藏Activity级别的录音图标和提示框遮罩层
     */
    fun hideRecordingOverlay() {
        removeRecordingMask()
        UserActionLogger.log("隐藏录音图标和提示框遮罩层")
    }

    /**
     * 禁用车图标录音功能并隐藏相关提示
     */
    fun disableRecordingUi() {
        hideRecordingOverlay()
        hideHintBox()

        UserActionLogger.log("车图标功能已禁用")
        UserActionLogger.log("隐藏所有提示相关元素")
    }

    /**
     * 移除Activity级别的录音图标和提示框遮罩
     */
    private fun removeRecordingMask() {
        try {
            // The overlay fades for 200 ms, then is detached from its parent and the reference
            // cleared in the end action, so rootView stays set while the fade runs.
            rootView?.let { root ->
                root.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .withEndAction {
                        (root.parent as? ViewGroup)?.removeView(root)
                        rootView = null
                    }
                    .start()
            }
        } catch (e: Exception) {
            Log.e("RecordingFragment", "移除Activity级别遮罩层失败: ${e.message}")
        }
    }

    /**
     * 绿色提示框复原到初始状态
     */
    private fun resetGreenTip() {
        // Restores the tip card's background and scale, and the corner square's background.
        binding.greenTipCard.setBackgroundResource(R.drawable.bg_green_tip_card)
        binding.greenTipCard.scaleX = 1.0f
        binding.greenTipCard.scaleY = 1.0f

        binding.greenCornerSquare.setBackgroundResource(R.drawable.bg_green_square)
    }

    /**
     * 移除DecorView上的识别文本按钮和触摸拦截层
     */
    fun removeTouchOverlays() {
        // Any pending delayed cleanup is dropped because this call removes the overlays now.
        mainHandler.removeCallbacks(overlayDismissRunnable)

        val decor = requireActivity().window.decorView as FrameLayout
        // Walks the decor view's children from last to first so removing one does not shift the
        // indices still to visit.
        for (i in decor.childCount - 1 downTo 0) {
            val child = decor.getChildAt(i)
            // 识别文本按钮使用淡出动画后再移除
            if (child is FrameLayout && child.tag == "recognized_text_button") {
                // The result button fades and shrinks over 200 ms and is removed in the end
                // action; the intercept view is removed at once.
                child.animate()
                    .alpha(0f)
                    .scaleX(0.8f)
                    .scaleY(0.8f)
                    .setDuration(200)
                    .withEndAction { decor.removeView(child) }
                    .start()
            } else if (child.tag == "touch_intercept_view") {
                decor.removeView(child)
            }
        }
    }

    // 设置Activity级别UI元素的交互
    private fun setupActivityUi() {
        try {
            // The mask consumes touches only while isRecording is true and lets them through
            // otherwise.
            rootView?.findViewById<View>(R.id.view_recording_mask)?.setOnTouchListener { _, _ -> isRecording }
            rootView?.findViewById<FrameLayout>(R.id.fl_recording_container)?.setOnClickListener { hideHintBox() }
            // This long-click path starts recognition directly, without the microphone permission
            // check or mask setup done in onViewCreated.
            rootView?.findViewById<FrameLayout>(R.id.fl_recording_container)?.setOnLongClickListener {
                vibrate()
                startRecognition()
                true
            }
            rootView?.findViewById<AppCompatTextView>(R.id.tv_hint_text)?.let { hintText ->
                // 设置字体和字号
                hintText.typeface = Typeface.create("PingFang SC", Typeface.BOLD)
                hintText.textSize = 14f
                // 空格后的文字使用品牌绿#00CA98
                hintText.text = "长按 说话记录"
                val spannable = SpannableString(hintText.text)
                val spaceIndex = hintText.text.toString().indexOf(" ")
                // If the text had no space after its first character, the whole hint falls back to
                // the dark colour.
                if (spaceIndex > 0) {
                    spannable.setSpan(ForegroundColorSpan(Color.parseColor("#010101")), 0, spaceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(ForegroundColorSpan(Color.parseColor("#00CA98")), spaceIndex + 1, hintText.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    hintText.setTextColor(Color.parseColor("#010101"))
                }
                hintText.text = spannable
            }
            UserActionLogger.log("Activity级别UI元素交互设置完成")
        } catch (e: Exception) {
            Log.e("RecordingFragment", "设置Activity级别UI元素失败: ${e.message}")
        }
    }

    // 震动反馈
    private fun vibrate() {
        try {
            // API 31 and newer get the vibrator through VibratorManager; older versions use the
            // deprecated direct service.
            val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12+ (API 31+)
                val vibratorManager = requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            // A 50 ms one-shot pulse at default strength; failures are only logged, so feedback
            // never blocks recording.
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        } catch (e: Exception) {
            Log.w("RecordingFragment", "震动反馈失败: ${e.message}")
        }
    }

}

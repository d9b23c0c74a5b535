package app.task

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.media.AudioTrack
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import analytics.AsrResultCallback
import audio.EditTextWatcher
import com.brarimex.data.ext.md5
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.UserAction
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityAllPayPlanBinding
import com.brarimex.lifescript.databinding.FragmentRecordingBinding
import com.brarimex.lifescript.ui.activity.AIChatActivity
import com.brarimex.lifescript.ui.activity.AllPayPlanActivity
import com.brarimex.lifescript.ui.activity.AllPayPlanClickListener
import com.brarimex.lifescript.ui.activity.GrowthLensActivity
import com.brarimex.lifescript.ui.activity.TaskChatActivity
import com.brarimex.lifescript.ui.adapter.UserActionAdapter
import com.brarimex.lifescript.ui.adapter.UserMessageAdapter
import com.brarimex.lifescript.ui.fragment.MeFragment
import com.brarimex.lifescript.ui.fragment.RecordingFragment
import com.brarimex.lifescript.util.UiOaidUtil
import com.google.android.exoplayer2.c0
import com.google.android.exoplayer2.d0_2
import com.google.android.exoplayer2.f0_2
import com.google.android.exoplayer2.g0
import com.google.android.exoplayer2.k0
import com.google.android.exoplayer2.k2_2
import com.google.android.exoplayer2.m2
import com.google.android.exoplayer2.n_2
import com.google.android.exoplayer2.w2_2
import com.meizu.cloud.pushsdk.b.a_2
import com.microsoft.clarity.k.G
import com.microsoft.clarity.k.l_2
import com.xiaomi.push.service.x0_2
import common.BaseDialog2
import common.DebugUtil
import common.DeviceInfo
import events.StateListener
import media.PlayerInfo
import relay.PlayerEventRelay
import sync.ReleaseSignal
import java.util.ArrayList
import java.util.Arrays

/**
 * Runs one of several captured actions, selected by [caseId], with [target] and [payload] as its arguments.
 */
class TaskDispatcher(val caseId: Int, val target: Any, val payload: Any) :
    Runnable {
    override fun run() {
        // Each branch casts target and payload to the types it expects; a mismatched pair throws
        // ClassCastException.
        when (caseId) {
            0 -> G.b(target as WebView, payload as G)
            1 -> l_2.a(target as l_2, payload as Activity)
            2 -> ViewTransition.a(target as ViewTransition, payload as Array<View>)
            3 -> ResourcesCompat.FontCallback.a(target as ResourcesCompat.FontCallback, payload as Typeface)
            4 -> DispatchQueue.a(target as DispatchQueue, payload as Runnable)
            5 -> ProfileInstallerInitializer.a(
                target as ProfileInstallerInitializer,
                payload as Context
            )

            6 -> `MultiInstanceInvalidationClient$callback$1`.c(
                target as MultiInstanceInvalidationClient,
                payload as Array<String>
            )
            7 -> TransactionExecutor.a(target as Runnable, payload as TransactionExecutor)
            8 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                target as ExtensionEmbeddingBackend.SplitListenerWrapper,
                payload as ArrayList<*>
            )

            9 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
                target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper,
                payload as WindowLayoutInfo
            )

            // Scrolls to the last item; for example, 5 items gives position 4.
            10 -> (target as AIChatActivity).binding.recyclerView.scrollToPosition((payload as UserMessageAdapter).getItemCount() - 1)
            11 -> {
                val aIChatActivity = target as AIChatActivity
                val dialog = aIChatActivity.recordingDialog
                // With no dialog, all three views are null and the safe calls below skip every
                // update.
                val bubbleContainer =
                    if (dialog != null) dialog.findViewById<View?>(R.id.bubbleContainer) else null
                val tvRecognizedText =
                    if (dialog != null) dialog.findViewById<TextView?>(R.id.tvRecognizedText) else null
                val ivVoiceAnim =
                    if (dialog != null) dialog.findViewById<ImageView?>(R.id.ivVoiceAnim) else null
                val text = payload as String
                // Non-empty text shows the bubble and starts the animation, while empty text hides
                // the bubble and stops it. Only an AnimationDrawable is started or stopped.
                if (text.length > 0) {
                    bubbleContainer?.setVisibility(View.VISIBLE)
                    tvRecognizedText?.setText(text)
                    val voiceAnim = ivVoiceAnim?.getDrawable()
                    if (voiceAnim is AnimationDrawable) {
                        voiceAnim.start()
                    }
                } else {
                    bubbleContainer?.setVisibility(View.GONE)
                    val voiceAnim = ivVoiceAnim?.getDrawable()
                    if (voiceAnim is AnimationDrawable) {
                        voiceAnim.stop()
                    }
                }
            }

            12 -> {
                val allPayPlanBinding = target as ActivityAllPayPlanBinding
                val closeButton =
                    allPayPlanBinding.contentLayout.findViewById<ImageView?>(R.id.iv_close_button)
                val allPayPlanActivity = payload as AllPayPlanActivity
                // The close button gets listener index 0 and the action button index 1. A view
                // missing from contentLayout is left without a listener.
                closeButton?.setOnClickListener(AllPayPlanClickListener(allPayPlanActivity, 0))
                val actionButton =
                    allPayPlanBinding.contentLayout.findViewById<Button?>(R.id.btn_action)
                actionButton?.setOnClickListener(AllPayPlanClickListener(allPayPlanActivity, 1))
            }

            13 -> {
                (target as GrowthLensActivity).requestPermissionLauncher.launch(payload as String)
            }

            14 -> {
                val taskChatActivity = target as TaskChatActivity
                val dialog2 = taskChatActivity.previewDialog
                val bubbleContainer2 =
                    if (dialog2 != null) dialog2.findViewById<View?>(R.id.bubbleContainer) else null
                val tvRecognizedText2 =
                    if (dialog2 != null) dialog2.findViewById<TextView?>(R.id.tvRecognizedText) else null
                val ivVoiceAnim2 =
                    if (dialog2 != null) dialog2.findViewById<ImageView?>(R.id.ivVoiceAnim) else null
                val text2 = payload as String
                // Same handling as case 11, but against the TaskChatActivity preview dialog.
                if (text2.length > 0) {
                    bubbleContainer2?.setVisibility(View.VISIBLE)
                    tvRecognizedText2?.setText(text2)
                    val voiceAnim2 = ivVoiceAnim2?.getDrawable()
                    if (voiceAnim2 is AnimationDrawable) {
                        voiceAnim2.start()
                    }
                } else {
                    bubbleContainer2?.setVisibility(View.GONE)
                    val voiceAnim2 = ivVoiceAnim2?.getDrawable()
                    if (voiceAnim2 is AnimationDrawable) {
                        voiceAnim2.stop()
                    }
                }
            }

            15 -> {
                (target as MeFragment).requestPermissionLauncher.launch(payload as String)
            }

            16 -> (target as FrameLayout).removeView(payload as View?)
            17 -> {
                val childActivityLevelMask = target as View
                val parent = childActivityLevelMask.getParent()
                val parentView =
                    if (parent is ViewGroup) parent else null
                // The mask is removed only if its parent is a ViewGroup, but rootView is cleared
                // either way.
                parentView?.removeView(childActivityLevelMask)
                val recordingFragment = payload as RecordingFragment
                recordingFragment.rootView = null
                // After this log, the container is made visible before it slides to translationX
                // -150 over 300 ms, so the slide can be seen.
                UserActionLogger.log("已移除Activity级别的遮罩层")

                (recordingFragment.binding as FragmentRecordingBinding).flRecordingContainer.setVisibility(View.VISIBLE)
                (recordingFragment.binding as FragmentRecordingBinding).flRecordingContainer.animate()
                    .translationX(-150f).setDuration(300L)
                    .start()
                UserActionLogger.log("Fragment录音图标展开到完全显示位置")
            }

            18 -> {
                val recordingFragment2 = target as RecordingFragment
                val textView = (recordingFragment2.binding as FragmentRecordingBinding).recognizedTextView
                val text3 = payload as String
                if (text3.length > 0) {
                    textView.setText(text3)
                    textView.setVisibility(View.VISIBLE)
                    // The result callback fires only for non-empty text, while the log below
                    // records every update, empty ones too.
                    recordingFragment2.onResultCallback?.invoke(text3)
                } else {
                    textView.setVisibility(View.GONE)
                }
                UserActionLogger.log("更新识别文字: $text3")
            }

            19 -> {
                val context = target as Context
                val callback = payload as Function1<String, Unit>

                // The check and the set of oaidRequested happen under one lock, so concurrent runs
                // of this case invoke the callback at most once.
                synchronized(UiOaidUtil.instance) {
                    if (!UiOaidUtil.oaidRequested) {
                        android.util.Log.w("OaidUtil", "OAID callback timeout, using deviceId as fallback")
                        // Return encrypted deviceId as fallback
                        val deviceId = android.provider.Settings.Secure.getString(
                            context.contentResolver,
                            android.provider.Settings.Secure.ANDROID_ID
                        )
                        val encryptedDeviceId = deviceId.md5()
                        android.util.Log.d("OaidUtil", "Using fallback encrypted deviceId: $encryptedDeviceId")
                        // The flag is set before the callback runs, so any later run takes the
                        // else branch.
                        UiOaidUtil.oaidRequested = true
                        // Falls back to the raw ANDROID_ID when md5() yields null.
                        callback.invoke(encryptedDeviceId ?: deviceId)
                    } else {
                        android.util.Log.d("OaidUtil", "Callback already invoked, ignoring timeout fallback")
                    }
                }
            }
            20 -> {
                val playbackInfoUpdateHandler = target as g0
                val mediaSourceInfoHolderUpdate = payload as k0
                val pendingPrepareCount =
                    playbackInfoUpdateHandler.G - mediaSourceInfoHolderUpdate.c
                playbackInfoUpdateHandler.G = pendingPrepareCount
                if (mediaSourceInfoHolderUpdate.d) {
                    playbackInfoUpdateHandler.H = mediaSourceInfoHolderUpdate.e
                    playbackInfoUpdateHandler.I = true
                }
                if (mediaSourceInfoHolderUpdate.f) {
                    playbackInfoUpdateHandler.J = mediaSourceInfoHolderUpdate.g
                }
                if (pendingPrepareCount == 0) {
                    val timeline = mediaSourceInfoHolderUpdate.b.a
                    // n0 is reset to -1 and o0 to 0 only when the stored timeline's q() is false
                    // and the incoming one's q() is true.
                    if (!playbackInfoUpdateHandler.m0.a.q() && timeline.q()) {
                        playbackInfoUpdateHandler.n0 = -1
                        playbackInfoUpdateHandler.o0 = 0L
                    }
                    if (!timeline.q()) {
                        val timelineChildren = Arrays.asList(*(timeline as m2).h)
                        // Each timeline child goes to the entry of o at the same index, so both
                        // lists must be the same size; checkState fails otherwise.
                        DebugUtil.checkState(timelineChildren.size == playbackInfoUpdateHandler.o.size)
                        for (i in timelineChildren.indices) {
                            (playbackInfoUpdateHandler.o.get(i) as f0_2).b = timelineChildren.get(i) as w2_2
                        }
                    }
                    var positionDiscontinuity = false
                    // This value reaches X unchanged unless a discontinuity position is computed
                    // below.
                    var discontinuityPositionUs: Long = -9223372036854775807L
                    if (playbackInfoUpdateHandler.I) {
                        // A discontinuity is reported only when the period id or the position
                        // differs from the stored m0 values.
                        if (mediaSourceInfoHolderUpdate.b.b == playbackInfoUpdateHandler.m0.b && mediaSourceInfoHolderUpdate.b.d == playbackInfoUpdateHandler.m0.r) {
                            positionDiscontinuity = false
                        } else {
                            positionDiscontinuity = true
                        }
                        if (positionDiscontinuity) {
                            if (!timeline.q() && !mediaSourceInfoHolderUpdate.b.b.isAd()) {
                                val mediaPeriodId = mediaSourceInfoHolderUpdate.b.b
                                discontinuityPositionUs = mediaSourceInfoHolderUpdate.b.d
                                timeline.h(mediaPeriodId.periodUid, playbackInfoUpdateHandler.n)
                                // Adds n.e after timeline.h has filled n for this period; for
                                // example, position 2000 plus 500 gives 2500.
                                discontinuityPositionUs += playbackInfoUpdateHandler.n.e
                            } else {
                                discontinuityPositionUs = mediaSourceInfoHolderUpdate.b.d
                            }
                        }
                    }
                    playbackInfoUpdateHandler.I = false
                    playbackInfoUpdateHandler.X(
                        mediaSourceInfoHolderUpdate.b,
                        1,
                        playbackInfoUpdateHandler.J,
                        positionDiscontinuity,
                        playbackInfoUpdateHandler.H,
                        discontinuityPositionUs,
                        -1,
                        false
                    )
                }
            }

            21 -> {
                val message = payload as k2_2
                try {
                    // The empty synchronized block only acquires and releases the message's
                    // monitor, so delivery waits until no other thread holds it.
                    synchronized(message) {}
                    try {
                        message.a.a(message.d, message.e)
                    } finally {
                        // message.b(true) sits in finally, so it runs whether delivery returns
                        // normally or throws.
                        message.b(true)
                    }
                } catch (e: n_2) {
                    DebugUtil.logError(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    throw RuntimeException(e)
                }
            }
            22 -> a_2.a(target as a_2, payload as Context)
            23 -> FragmentStrictMode.b(target as FragmentStrictMode.Policy, payload as Violation)
            24 -> FragmentStrictMode.a(target as String, payload as Violation)
            25 -> {
                // This case only logs and changes no view state.
                val viewHolder = target as UserActionAdapter.ViewHolder
                val layoutParams = viewHolder.binding.itemContainer.getLayoutParams()
                val params =
                    if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
                val userAction = payload as UserAction
                val userGoalName = userAction.userGoalName
                Log.d(
                    "UserActionAdapter",
                    "bind(), id=" + userAction.id +
                            ", hasGoalName=" + !(userGoalName == null || userGoalName.length == 0) +
                            ", height=" + viewHolder.binding.rootLayout.getHeight() +
                            ", bottomMargin=" + (if (params != null) params.bottomMargin else null)
                )
            }

            26 -> {
                // The state is read at dispatch time and handed straight to the listener.
                val state = (target as BaseDialog2).readState()
                (payload as StateListener).onStateChanged(state)
            }
            27 -> {
                val pushTask = target as x0_2
                val apiLevel = DeviceInfo.apiLevel
                // Event 1012 is sent with the current event time, the payload string and the value
                // 4.
                val analyticsCollector = (pushTask.b as d0_2).a.r
                val eventTime = analyticsCollector.currentEventTime()
                analyticsCollector.sendEvent(
                    eventTime,
                    1012,
                    AsrResultCallback(eventTime, payload as String, 4)
                )
            }
            28 -> {
                val audioTrack = target as AudioTrack
                val onTrackWritingFinishedListener = payload as ReleaseSignal
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    onTrackWritingFinishedListener.signal()
                    synchronized(EditTextWatcher.releaseLock) {
                        EditTextWatcher.pendingReleaseCount--
                        if (EditTextWatcher.pendingReleaseCount == 0) {
                            EditTextWatcher.releaseExecutor.shutdown()
                            EditTextWatcher.releaseExecutor = null
                        }
                    }
                }
            }

            else -> {
                // Any caseId other than 0 to 28 lands here and is treated as a PlayerEventRelay.
                val eventRelay = target as PlayerEventRelay
                val apiLevel = DeviceInfo.apiLevel
                val player = (eventRelay.listener as d0_2).a
                val playerInfo = payload as PlayerInfo
                // The new info is stored on player before it is passed to l.e with code 25.
                player.k0 = playerInfo
                player.l.e(
                    25,
                    c0(playerInfo)
                )
            }
        }
    }
}

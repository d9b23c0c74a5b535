/*
 * A Runnable that holds one integer selector and two untyped objects, and when run casts them to
 * the types the selected branch expects. Each branch then performs one step: a UI update, a
 * permission request, a log entry or device-identifier delivery. Callers must pair caseId with a
 * matching target and payload, because the casts are unchecked and a mismatch throws
 * ClassCastException when the task runs. A caseId with no branch does nothing. The only state that
 * outlives a run is the UiOaidUtil flag, which the identifier branch reads and writes under that
 * object's lock.
 */
package app.task

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.Violation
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

/**
 * Runs one of several captured actions, selected by [caseId], with [target] and [payload] as its arguments.
 */
class TaskDispatcher(val caseId: Int, val target: Any, val payload: Any) :
    Runnable {
    override fun run() {
        when (caseId) {
            3 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            // Scrolls to the adapter's last item, so 12 items give position 11. With an empty
            // adapter the position passed is -1.
            10 -> (target as AIChatActivity).binding.recyclerView.scrollToPosition((payload as UserMessageAdapter).getItemCount() - 1)
            11 -> {
                val aIChatActivity = target as AIChatActivity
                val dialog = aIChatActivity.recordingDialog
                // Each view lookup gives null when recordingDialog is null. Every later call is
                // null-safe, so a missing dialog makes the whole branch do nothing.
                val bubbleContainer =
                    if (dialog != null) dialog.findViewById<View?>(R.id.bubbleContainer) else null
                val tvRecognizedText =
                    if (dialog != null) dialog.findViewById<TextView?>(R.id.tvRecognizedText) else null
                val ivVoiceAnim =
                    if (dialog != null) dialog.findViewById<ImageView?>(R.id.ivVoiceAnim) else null
                val text = payload as String
                // Non-empty text shows the bubble, fills it and starts the voice animation. Empty
                // text hides the bubble with GONE and stops the animation, leaving the old text in
                // the TextView. The animation is only touched when the ImageView's drawable is an
                // AnimationDrawable.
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
                // Both buttons are looked up only inside clGradientContainer, not across the whole
                // binding.
                val allPayPlanBinding = target as ActivityAllPayPlanBinding
                val closeButton =
                    allPayPlanBinding.clGradientContainer.findViewById<ImageView?>(R.id.iv_close_button)
                val allPayPlanActivity = payload as AllPayPlanActivity
                // The close button gets listener index 0 and the action button index 1. A view
                // missing from the welfare popup is left without a listener.
                closeButton?.setOnClickListener(AllPayPlanClickListener(allPayPlanActivity, 0))
                val actionButton =
                    allPayPlanBinding.clGradientContainer.findViewById<Button?>(R.id.btn_action)
                actionButton?.setOnClickListener(AllPayPlanClickListener(allPayPlanActivity, 1))
            }

            13 -> {
                (target as GrowthLensActivity).permissionLauncher.launch(payload as String)
            }

            14 -> {
                // Follows the same show/hide rules as case 11, but reads TaskChatActivity's
                // previewDialog instead.
                val taskChatActivity = target as TaskChatActivity
                val dialog2 = taskChatActivity.previewDialog
                val bubbleContainer2 =
                    if (dialog2 != null) dialog2.findViewById<View?>(R.id.bubbleContainer) else null
                val tvRecognizedText2 =
                    if (dialog2 != null) dialog2.findViewById<TextView?>(R.id.tvRecognizedText) else null
                val ivVoiceAnim2 =
                    if (dialog2 != null) dialog2.findViewById<ImageView?>(R.id.ivVoiceAnim) else null
                val text2 = payload as String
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
                (target as MeFragment).permissionLauncher.launch(payload as String)
            }

            // Takes the payload as a nullable View and removes it from the target FrameLayout.
            16 -> (target as FrameLayout).removeView(payload as View?)
            17 -> {
                val childActivityLevelMask = target as View
                val parent = childActivityLevelMask.getParent()
                // The mask is removed only when its parent is a ViewGroup. Otherwise it stays
                // attached, but the fragment reset and slide below still run.
                val parentView =
                    if (parent is ViewGroup) parent else null
                parentView?.removeView(childActivityLevelMask)
                val recordingFragment = payload as RecordingFragment
                // Clears the fragment's reference to the removed mask so it is not held after
                // detaching.
                recordingFragment.rootView = null
                UserActionLogger.log("已移除Activity级别的遮罩层")

                (recordingFragment.binding as FragmentRecordingBinding).flRecordingContainer.setVisibility(View.VISIBLE)
                (recordingFragment.binding as FragmentRecordingBinding).flRecordingContainer.animate()
                    .translationX(-150f).setDuration(300L)
                    .start()
                UserActionLogger.log("Fragment录音图标展开到完全显示位置")
            }

            18 -> {
                val recordingFragment2 = target as RecordingFragment
                val textView = (recordingFragment2.binding as FragmentRecordingBinding).tvRecognizedText
                val text3 = payload as String
                // Only non-empty text is shown and passed to onResultCallback. Empty text hides
                // the view without calling the callback, and both outcomes are logged.
                if (text3.length > 0) {
                    textView.setText(text3)
                    textView.setVisibility(View.VISIBLE)
                    recordingFragment2.onResultCallback?.invoke(text3)
                } else {
                    textView.setVisibility(View.GONE)
                }
                UserActionLogger.log("更新识别文字: $text3")
            }

            19 -> {
                val context = target as Context
                // This generic cast is unchecked, so a callback with a different parameter type
                // fails only when it is invoked.
                val callback = payload as Function1<String, Unit>

                // The check and the set of oaidRequested happen under the same lock. The first
                // caller to find it false delivers an identifier, and any later run of this branch
                // only logs.
                synchronized(UiOaidUtil) {
                    if (!UiOaidUtil.oaidRequested) {
                        android.util.Log.w("OaidUtil", "OAID callback timeout, using deviceId as fallback")
                        // Return encrypted deviceId as fallback
                        val deviceId = android.provider.Settings.Secure.getString(
                            context.contentResolver,
                            android.provider.Settings.Secure.ANDROID_ID
                        )
                        // The ANDROID_ID value is hashed with md5 before being handed to the
                        // callback. The elvis operator passes the raw value instead if that result
                        // is null.
                        val encryptedDeviceId = deviceId.md5()
                        android.util.Log.d("OaidUtil", "Using fallback encrypted deviceId: $encryptedDeviceId")
                        // The flag is set before the callback runs, so a re-entrant run from
                        // inside the callback takes the ignore path.
                        UiOaidUtil.oaidRequested = true
                        callback.invoke(encryptedDeviceId ?: deviceId)
                    } else {
                        android.util.Log.d("OaidUtil", "Callback already invoked, ignoring timeout fallback")
                    }
                }
            }
            24 -> {
                // Logs the Violation with the target's string form, then throws that same
                // Violation. The throw leaves run() and propagates to whatever thread executes the
                // task.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + target, payload as Violation)
                throw payload
            }
            25 -> {
                val viewHolder = target as UserActionAdapter.ViewHolder
                // Reads the swipe layout's params only to report the bottom margin. Params that
                // are not MarginLayoutParams are reported as null.
                val layoutParams = viewHolder.binding.swipeLayout.getLayoutParams()
                val params =
                    if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
                val userAction = payload as UserAction
                // hasGoalName is false for both a null and an empty userGoalName. This branch only
                // writes a debug line and changes no view.
                val userGoalName = userAction.userGoalName
                Log.d(
                    "UserActionAdapter",
                    "bind(), id=" + userAction.id +
                            ", hasGoalName=" + !(userGoalName == null || userGoalName.length == 0) +
                            ", height=" + viewHolder.binding.root.getHeight() +
                            ", bottomMargin=" + (if (params != null) params.bottomMargin else null)
                )
            }
        }
    }
}

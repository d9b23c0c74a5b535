/*
 * Handles the keyboard action key for text fields on several screens, choosing the screen by an
 * integer code and casting the held activity to it. Code 0 is AI chat, 1 target editing, 2 user
 * info editing, 3 task chat, and any other code the user info target screen. Returning true marks
 * the action as consumed. Action ids that are not matched return false, so default handling goes
 * on.
 */
package com.brarimex.lifescript.ui.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.ComponentActivity

class EditorActionListener(private val activity: ComponentActivity, private val action: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (action) {
            0 -> {
                val companion = AIChatActivity.Companion
                // Chat input accepts both send and done, so either key sends the text.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                    AIChatActivity.sendInputText(activity as AIChatActivity)
                    return true
                }
                return false
            }
            1 -> {
                val companion = EditTargetActivity.Companion
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (activity as EditTargetActivity).commitTarget()
                    return true
                }
                return false
            }
            2 -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val companion = EditUserInfoActivity.Companion
                    (activity as EditUserInfoActivity).submitUserInfo(null)
                    return true
                } else {
                    val companion = EditUserInfoActivity.Companion
                    return false
                }
            }
            3 -> {
                // Only send is handled here; done and other ids return false.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    val activity = activity as TaskChatActivity
                    var text1 = activity.binding.inputEdit.text
                    var msg = text1?.toString()
                    // The text is trimmed, and null text becomes an empty string; for example "
                    // hi " is sent as "hi" and "   " sends nothing.
                    val trim = (msg?.trim() ?: "");
                    msg = trim
                    if (msg.isNotEmpty()) {
                        activity.sendMessage(msg)
                    }
                    // Returning true even when nothing was sent still marks the send key as
                    // consumed.
                    return true
                } else {
                    val companion = TaskChatActivity.Companion
                    return false
                }
            }
            else -> {
                val companion = UserInfoTargetActivity.Companion
                // Only done commits here; send and other ids are passed on.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (activity as UserInfoTargetActivity).commitTarget()
                    return true
                }
                return false
            }
        }
    }
}

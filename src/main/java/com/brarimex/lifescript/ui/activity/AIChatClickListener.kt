/*
 * Handles taps on the AI chat screen, with the integer action choosing what a tap does: show the
 * quote preview, toggle between the user-message and AI chat views, send the typed text, toggle
 * voice and keyboard input, close the screen, or clear the quote. The listener holds no state of
 * its own and reads and writes everything on the activity (isUserMessageMode, chatMode,
 * pendingFlag, skipLoginCheck). Because of that, separate instances attached to different buttons
 * stay consistent with each other.
 */
package com.brarimex.lifescript.ui.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.R

/**
 * Actions 0 to 4 each have their own branch, and any other value falls through to clearing the
 * quote.
 */
class AIChatClickListener(private val activity: AIChatActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val message = activity.quotedMessage
                // Nothing happens when there is no quoted message or its text is null.
                message?.text?.let {
                    activity.showQuotePreview(it)
                }
            }
            1 -> {
                // 手动切换模式
                activity.isUserMessageMode = !activity.isUserMessageMode

                if (activity.isUserMessageMode) {
                    activity.switchToUserMessageView2()
                } else {
                    // 切换回默认AI聊天视图
                    activity.chatMode = ChatMode.AI_CHAT
                    activity.isUserMessageMode = false
                    activity.binding.btnRecord.setImageResource(R.drawable.ic_recording_penetrate)
                    activity.logger.d("switchToDefaultAIChatView(), 设置录音按钮为AI聊天模式")
                    // Clearing this flag turns the normal login check back on for AI chat mode.
                    activity.skipLoginCheck = false
                    activity.logger.d("switchToDefaultAIChatView(), 清除跳过登录检查标志，恢复正常AI聊天模式")
                    UserActionLogger.log("切换回AI聊天页面，恢复正常登录检查")
                    val recyclerView = activity.binding.rvMessages
                    // A new manager with stackFromEnd false lists messages from the top, and
                    // setting the adapter replaces the user-message list.
                    val manager = LinearLayoutManager(activity)
                    manager.stackFromEnd = false
                    recyclerView.layoutManager = manager
                    recyclerView.adapter = activity.chatAdapter
                    activity.logger.d("switchToDefaultAIChatView(), RecyclerView已设置为AI聊天模式")
                    activity.binding.layoutUserMessage.root.visibility = View.GONE
                    activity.binding.layoutInput.visibility = View.VISIBLE
                    activity.binding.inputEdit.visibility = View.VISIBLE
                    activity.binding.btnSend.visibility = View.VISIBLE
                    activity.binding.btnInputMode.visibility = View.VISIBLE
                    activity.binding.btnVoice.visibility = View.GONE
                    // The defaults above are then overridden so the input row matches the voice or
                    // keyboard choice from action 3: pendingFlag true shows the voice button in
                    // place of the text box and send button.
                    if (activity.pendingFlag) {
                        activity.binding.inputEdit.visibility = View.GONE
                        activity.binding.btnSend.visibility = View.GONE
                        activity.binding.btnVoice.visibility = View.VISIBLE
                    } else {
                        activity.binding.inputEdit.visibility = View.VISIBLE
                        activity.binding.btnSend.visibility = View.VISIBLE
                        activity.binding.btnVoice.visibility = View.GONE
                    }
                    // Posting to the list defers the runnable until after the view processes the
                    // new layout manager and adapter.
                    activity.binding.rvMessages.post(AIChatRunnable(activity, 1))
                    // A missing userInfo triggers a reload on return to AI chat.
                    if (activity.userInfo == null) {
                        activity.logger.d("switchToDefaultAIChatView(), userInfo为空，重新触发数据加载")
                        activity.loadData()
                    }
                }
            }
            2 -> {
                activity.logger.d("btnSend clicked")
                activity.sendInputText()
            }
            3 -> {
                // pendingFlag true means voice input; each tap alternates between voice and
                // keyboard.
                activity.pendingFlag = !activity.pendingFlag
                if (activity.pendingFlag) {
                    // 切换到语音输入
                    activity.binding.btnInputMode.setImageResource(R.mipmap.ic_keyboard)
                    activity.binding.inputEdit.visibility = View.GONE  // 完全隐藏输入框
                    activity.binding.btnSend.visibility = View.GONE    // 隐藏发送按钮
                    activity.binding.btnVoice.visibility = View.VISIBLE
                    // The hold-to-talk label depends on whether the screen is in user-message
                    // mode.
                    activity.binding.btnVoice.text =
                        if (activity.chatMode == ChatMode.USER_MESSAGE) {
                            "按住说话记录"
                        } else {
                            "按住 说话"
                        }
                    // The keyboard is hidden explicitly because hiding the text box does not
                    // dismiss it.
                    val imm = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                    imm.hideSoftInputFromWindow(activity.binding.inputEdit.windowToken, 0)
                } else {
                    // 切换到键盘输入
                    activity.binding.btnInputMode.setImageResource(R.mipmap.ic_voice_input)
                    activity.binding.inputEdit.visibility = View.VISIBLE  // 显示输入框
                    activity.binding.btnSend.visibility = View.VISIBLE    // 显示发送按钮
                    activity.binding.btnVoice.visibility = View.GONE
                }
            }
            4 -> {
                activity.finish()
            }
            else -> {
                activity.clearQuote()
            }
        }
    }
}

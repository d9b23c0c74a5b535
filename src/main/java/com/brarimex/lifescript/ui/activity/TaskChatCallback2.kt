/*
 * Handles task chat results, chosen by mode: mode 0 and the default mode both take an error code
 * and message, and mode 1 takes a message list. The two error modes differ only in which loading
 * indicator they hide, the adapter's or the loading dialog. Both show the message as a toast, open
 * NewPhoneNumberActivity through startActivityLauncher on code -999, and call relogin on 401.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import helper.LoginHelper
import app.media.MediaHelper

class TaskChatCallback2(val activity: TaskChatActivity, val mode: Int) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        if (mode == 0) {
            val code = p1 as Int
            val msg = p2 as String
            activity.adapter.hideLoading()
            MediaHelper.showToast2(msg, false)
            if (code == -999) {
                val it = Intent(activity, NewPhoneNumberActivity::class.java)
                it.putExtra("key_login_type", 1)
                it.putExtra("key_from", "task_chat")
                activity.startActivityLauncher.launch(it)
                return
            }
            if (code == 401) {
                LoginHelper.relogin(activity)
            }
            return
        }
        if (mode == 1) {
            val list = p1 as List<*>
            p2 as Boolean
            // After the list is applied, the view scrolls to the bottom so the latest message
            // shows.
            activity.adapter.updateMessages(list, true)
            activity.scrollToBottom()
            return
        }
        val code = p1 as Int
        val msg = p2 as String
        activity.loadingDialog.dismiss()
        MediaHelper.showToast2(msg, false)
        // Any code other than -999 and 401 ends with only the toast.
        if (code == -999) {
            val it = Intent(activity, NewPhoneNumberActivity::class.java)
            it.putExtra("key_login_type", 1)
            it.putExtra("key_from", "task_chat")
            activity.startActivityLauncher.launch(it)
        } else if (code == 401) {
            LoginHelper.relogin(activity)
        }
    }
}

/*
 * Dispatches two-argument callbacks by a fixed mode number, casting the owner and both arguments
 * to the types each branch expects. Most modes take an Int status code and a String message: they
 * dismiss the owner's loading dialog where it has one, show the message as a toast, and send the
 * user to login when the code is 401. Mode 9 instead takes an hour and a minute for an
 * ActionEditDialog, and mode 11 only logs a stage edit. Any unlisted mode forwards to
 * OneKeyLoginUtil.loadPage. A mode paired with the wrong owner type throws ClassCastException at
 * the owner cast.
 */
package com.brarimex.lifescript.ui.activity

import android.util.Log
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.GoalStageResp
import com.brarimex.lifescript.databinding.DialogAddTaskBinding
import com.brarimex.lifescript.ui.dialog.ActionEditDialog
import com.brarimex.lifescript.ui.dialog.AddTaskDialog
import com.brarimex.lifescript.ui.dialog.VipCountdownDialog
import com.brarimex.lifescript.util.OneKeyLoginUtil
import app.media.LoginRedirector
import app.media.MediaHelper

class FailureHandler(val owner: Any, val mode: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
       when (mode) {
           0 -> {
               // Every failure branch assumes the argument order (Int code, String message); a
               // caller that swaps them fails here with ClassCastException before any UI is
               // touched.
               val code = p1 as Int
               val message = p2 as String
               UserActionLogger.log("AI对话失败", "code=$code, msg=$message")
               val activity = owner as AIChatActivity
               // The adapter is told about the failure before scrolling, so scrollToBottom acts on
               // the list as onRequestFailed left it.
               activity.chatAdapter.onRequestFailed()
               activity.scrollToBottom()
               MediaHelper.showToast2(message, true)
               // 401 登录失效：跳转登录页
               if (code == 401) {
                   LoginRedirector.toLogin(activity)
               }
           }

           1 -> {
               val code = p1 as Int
               val msg = p2 as String
               val activity = owner as CommonWebViewActivity
               activity.loadingDialog.dismiss()
               MediaHelper.showToast2(msg, true)
               // 401 登录失效：跳转登录页
               if (code == 401) {
                   LoginRedirector.toLogin(activity)
               }
           }
           2 -> {
               val code = p1 as Int
               val msg = p2 as String
               val activity = owner as FeedbackActivity
               activity.loadingDialog.dismiss()
               MediaHelper.showToast2(msg, false)
               // 401 登录失效：跳转登录页
               if (code == 401) {
                   LoginRedirector.toLogin(activity)
               }
           }
           3 -> {
               val code = p1 as Int
               val msg = p2 as String
               val activity = owner as FeedbackHistoryActivity
               activity.loadingDialog.dismiss()
               MediaHelper.showToast2(msg, false)
               // 401 登录失效：跳转登录页
               if (code == 401) {
                   LoginRedirector.toLogin(activity)
               }
           }
           4 -> {
               val code = p1 as Int
               val msg = p2 as String
               val activity = owner as PermanentMemberActivity
               activity.loadingDialog.dismiss()
               MediaHelper.showToast2(msg, true)
               // 401 登录失效：跳转登录页
               if (code == 401) {
                   LoginRedirector.toLogin(activity)
               }
           }
           5 -> {
               val code = p1 as Int
               val msg = p2 as String
               val activity = owner as TargetDetailActivity
               activity.loadingDialog.dismiss()
               MediaHelper.showToast2(msg, true)
               // 401 登录失效：跳转登录页
               if (code == 401) {
                   LoginRedirector.toLogin(activity)
               }
           }
           6 -> {
               val code = p1 as Int
               val msg = p2 as String
               val activity = owner as TargetDetailMoreActivity
               activity.loadingDialog.dismiss()
               MediaHelper.showToast2(msg, true)
               // 401 登录失效：跳转登录页
               if (code == 401) {
                   LoginRedirector.toLogin(activity)
               }
           }
           7 -> {
               val code = p1 as Int
               val msg = p2 as String
               val activity = owner as UserInfoActivity
               // This branch dismisses no dialog; it records the failure through the activity's
               // logger, then toasts and redirects on 401 like the others.
               activity.logger.e("build() failed: code=$code, msg=$msg")
               MediaHelper.showToast2(msg, true)
               if (code == 401) {
                   LoginRedirector.toLogin(activity)
               }
           }
           8 -> {
               val code = p1 as Int
               val msg = p2 as String
               val addTaskDialog = owner as AddTaskDialog
               addTaskDialog.loadingDialog.dismiss()
               MediaHelper.showToast2(msg, true)
               // Passing four nulls removes every compound drawable from `tvConfirm`.
               (addTaskDialog.binding as DialogAddTaskBinding).tvConfirm.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
               if (code == 401) {
                   // Login is started from the dialog's host activity, not from the dialog itself.
                   LoginRedirector.toLogin(addTaskDialog.activity)
               }
           }
           9 -> {
               // 根据时间选择结果刷新时间显示
               val hour = p1 as Int
               val minute = p2 as Int
               val dlg = owner as ActionEditDialog
               // Both fields are set before refreshTimeFields, so the refresh reads the new pair
               // together; e.g. (9, 30) stores hours=9 and minutes=30, then redraws.
               dlg.hours = hour
               dlg.minutes = minute
               dlg.refreshTimeFields()
           }
           10 -> {
               val code = p1 as Int
               val msg = p2 as String
               // Here the owner is a VipCountdownDialog, so the 401 redirect below goes through
               // its activity property.
               val activity = owner as VipCountdownDialog
               activity.loadingDialog.dismiss()
               MediaHelper.showToast2(msg, true)
               Log.e("LayerViewDialog", "loadDiscountMemberAndShowPayDialog(), code=$code, msg=$msg")
               // 特殊处理：登录失效 (401)
               if (code == 401) {
                   LoginRedirector.toLogin(activity.activity)
               }
           }
           11 -> {
               val stageName = p1 as String
               val stageDesc = p2 as String
               // The owner is the stage as it was before the edit, so the log reads old->new for
               // name and description; the stage object itself is left unchanged.
               val stage = owner as GoalStageResp
               Log.d("ProgressDetailDialog", "编辑阶段完成: ${stage.stageName}->$stageName, ${stage.stageDesc}->$stageDesc")
           }
           else -> {
               // Every mode not matched above, negative ones included, ends here, so any unknown
               // mode whose owner is not a OneKeyLoginUtil throws at this cast.
               OneKeyLoginUtil.loadPage(owner as OneKeyLoginUtil, p1 as Int, p2 as String)
           }
       }
    }
}

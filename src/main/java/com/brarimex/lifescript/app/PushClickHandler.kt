/*
 * Handles taps on Umeng push notifications. Every override logs the message's custom text and URL,
 * and handleMessage, openActivity and openUrl also run the SDK's default handling. Only launchApp
 * branches: it reads a page value and, when it is "coach", opens AIChatActivity itself instead of
 * the default launch.
 */
package com.brarimex.lifescript.app

import android.content.Context
import android.content.Intent
import android.util.Log
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.ui.activity.AIChatActivity
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage

class PushClickHandler : UmengNotificationClickHandler() {
    /**
     * super is never called here, so a custom-action tap only writes this log line.
     */
    override fun dealWithCustomAction(context: Context, msg: UMessage) {
        Log.d(TAG, "dealWithCustomAction(), message=${msg.custom}, url=${msg.url}")
    }

    override fun handleMessage(context: Context, msg: UMessage) {
        super.handleMessage(context, msg)
        Log.d(TAG, "handleMessage(), message=${msg.custom}, url=${msg.url}")
    }

    override fun launchApp(context: Context, msg: UMessage) {
        val extra = msg.extra
        // 优先取 extra["page"]，没有时取 raw 中 extra 对象的 page
        var page: String? = extra?.get("page")
        // The raw JSON is read only when the extra map has no page entry. optString returns an
        // empty string for a missing key, so page stays null only when raw or its extra object is
        // absent.
        if (page == null) {
            page = msg.raw?.optJSONObject("extra")?.optString("page")
        }
        Log.d(TAG, "handlePageRoute(), page: $page")

        // Any page other than exactly "coach", null included, takes the SDK's default launch path
        // and returns.
        val isCoach = page == "coach"
        if (!isCoach) {
            super.launchApp(context, msg)
            Log.d(TAG, "launchApp(), message=${msg.custom}, url=${msg.url}")
            return
        }

        // conversationId 或 messageId 非空时记录数据日志
        var conversationId = extra?.get("conversationId")
        if (conversationId == null) conversationId = msg.raw?.optJSONObject("extra")?.optString("conversationId")
        var messageId = extra?.get("messageId")
        if (messageId == null) messageId = msg.raw?.optJSONObject("extra")?.optString("messageId")
        // Both ids use the same map-then-raw fallback as page, and one non-empty id is enough to
        // write the user-action log.
        if ((conversationId != null && conversationId.isNotEmpty()) || (messageId != null && messageId.isNotEmpty())) {
            UserActionLogger.log("今日思考推送深链", "page=$page, conversationId=$conversationId, messageId=$messageId")
        }
        Log.d(TAG, "handlePageRoute(), 跳人生教练页 AIChatActivity")
        // NEW_TASK lets a non-Activity context start the activity. CLEAR_TOP clears the activities
        // above an AIChatActivity that is already in the task.
        val intent = Intent(context, AIChatActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        context.startActivity(intent)
    }

    override fun openActivity(context: Context, msg: UMessage) {
        super.openActivity(context, msg)
        Log.d(TAG, "openActivity(), message=${msg.custom}, url=${msg.url}")
    }

    override fun openUrl(context: Context, msg: UMessage) {
        super.openUrl(context, msg)
        Log.d(TAG, "openUrl(), message=${msg.custom}, url=${msg.url}")
    }

    companion object {
        private const val TAG = "UmengSdk"
    }
}

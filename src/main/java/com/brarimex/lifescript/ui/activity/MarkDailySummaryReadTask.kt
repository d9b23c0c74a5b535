/*
 * Marks the daily summary as read through dailySummaryApi and logs the response code; any
 * Exception is caught and only logged.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.data.network.log.UserActionLogger

internal suspend fun markDailySummaryRead(activity: AIChatActivity) {
        try {
            val resp = activity.dailySummaryApi.markRead()
            activity.logger.d("markDailySummaryRead(), code=${resp.code}")
            UserActionLogger.log("教练页今日思考置已读", "code=${resp.code}")
        } catch (e: Exception) {
            activity.logger.d("markDailySummaryRead(), error=$e")
        }
}

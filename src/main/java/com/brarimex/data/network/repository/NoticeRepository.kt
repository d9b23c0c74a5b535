/*
 * Two suspend calls keyed by an Int channelId: returnC yields a Notification and refund yields a
 * raw String.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.Notification

interface NoticeRepository {
    suspend fun returnC(channelId: Int): ApiResponse<Notification>
    suspend fun refund(channelId: Int): ApiResponse<String>
}

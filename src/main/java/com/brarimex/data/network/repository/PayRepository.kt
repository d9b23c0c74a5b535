/*
 * Two suspend lookups take the same app id, platform string and channel number; one returns a list
 * of strings, the other a PayChannelList.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.PayChannelList

interface PayRepository {
    suspend fun codeList(appId: Int, platform: String, channelNo: String): ApiResponse<List<String>>

    suspend fun payList(appId: Int, platform: String, channelNo: String): ApiResponse<PayChannelList>
}

/*
 * Groups the app-level suspend calls for menu, privacy info, start data, comments, feedback,
 * appeals, location, messages, privacy and protocol, each returning an ApiResponse. Calls that
 * only submit a request (feedback, appeal, location, privacy) get a Boolean back, while the others
 * return a model type.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.AppAppealRequest
import com.brarimex.data.network.request.AppApplicationRequest
import com.brarimex.data.network.request.AppCommentRequest
import com.brarimex.data.network.request.AppFeedbackRequest
import com.brarimex.data.network.request.AppPrivacyRequest
import com.brarimex.data.network.request.AppProtocolRequest
import com.brarimex.data.network.request.AppQueryAppealRequest
import com.brarimex.data.network.request.AppStartRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.AppComment
import com.brarimex.data.network.response.model.AppMenu
import com.brarimex.data.network.response.model.AppMessage
import com.brarimex.data.network.response.model.AppPrivacyInfo
import com.brarimex.data.network.response.model.AppProtocol
import com.brarimex.data.network.response.model.AppQueryAppeal
import com.brarimex.data.network.response.model.AppStart

interface AppRepository {
    suspend fun menu(): ApiResponse<AppMenu>
    /**
     * html takes loose parameters instead of a request object: an agreement group and type as
     * Strings plus an Int id. It yields the content as a raw String.
     */
    suspend fun html(agreementGroup: String, agreementType: String, id: Int): ApiResponse<String>
    suspend fun info(): ApiResponse<AppPrivacyInfo>
    suspend fun start(request: AppStartRequest): ApiResponse<AppStart>
    suspend fun comment(request: AppCommentRequest): ApiResponse<AppComment>
    suspend fun feedback(request: AppFeedbackRequest): ApiResponse<Boolean>
    suspend fun appeal(request: AppAppealRequest): ApiResponse<Boolean>
    /**
     * query takes an AppQueryAppealRequest and returns an AppQueryAppeal, while appeal submits an
     * AppAppealRequest and gets only a Boolean.
     */
    suspend fun query(request: AppQueryAppealRequest): ApiResponse<AppQueryAppeal>
    suspend fun location(request: AppApplicationRequest): ApiResponse<Boolean>
    /**
     * message and menu take no arguments, so nothing in these signatures scopes what they return.
     */
    suspend fun message(): ApiResponse<AppMessage>
    suspend fun privacy(request: AppPrivacyRequest): ApiResponse<Boolean>
    suspend fun protocol(request: AppProtocolRequest): ApiResponse<AppProtocol>
}

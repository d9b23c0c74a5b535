/*
 * Wraps each AppApi call in an ApiResponse so that callers get a result value instead of a raw
 * response envelope or a thrown Exception. Every method follows the same path: it suspends on the
 * matching api call, treats code 0 as success and unwraps data, turns any other code into Error
 * carrying the server's msg, and turns any caught Exception into Error. The class keeps no state
 * besides the injected api, so the calls are independent and can be made in any order.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.AppApi
import com.brarimex.data.network.repository.AppRepository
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

/**
 * Implements AppRepository by delegating to the AppApi passed in through the constructor; the
 * class holds no other fields.
 */
class AppRepositoryImpl(
    private val api: AppApi
) : AppRepository {
    /**
     * Forwards the appeal request unchanged and yields the Boolean data on success. The same
     * envelope handling is repeated in every method below.
     */
    override suspend fun appeal(request: AppAppealRequest): ApiResponse<Boolean> {
        return try {
            val response = api.appeal(request)
            // Code 0 is the only success value; for example, code 0 with data true gives
            // Success(true), while code 1 gives Error(msg). If code is 0 but data is null, the !!
            // throws a NullPointerException, and the catch below turns it into an Error.
            if (response.code == 0) ApiResponse.Success(response.data!!)
            else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            // Covers network and parsing failures as well as the null-data case above; when the
            // exception has no message, the fixed fallback text is used instead.
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Returns the AppComment object built from the server's data when the comment is accepted with
     * code 0.
     */
    override suspend fun comment(request: AppCommentRequest): ApiResponse<AppComment> {
        return try {
            val response = api.comment(request)
            if (response.code == 0) ApiResponse.Success(response.data!!)
            else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun feedback(request: AppFeedbackRequest): ApiResponse<Boolean> {
        return try {
            val response = api.feedback(request)
            if (response.code == 0) ApiResponse.Success(response.data!!)
            else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Passes the three arguments straight to api.html without checking them; on success the String
     * data is returned as it is.
     */
    override suspend fun html(agreementGroup: String, agreementType: String, id: Int): ApiResponse<String> {
        return try {
            val response = api.html(agreementGroup, agreementType, id)
            if (response.code == 0) ApiResponse.Success(response.data!!)
            else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Takes no arguments and fetches the AppPrivacyInfo payload through the same code-0 check.
     */
    override suspend fun info(): ApiResponse<AppPrivacyInfo> {
        return try {
            val response = api.info()
            if (response.code == 0) ApiResponse.Success(response.data!!)
            else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Sends an AppApplicationRequest to api.location and reports the server's Boolean data on
     * success.
     */
    override suspend fun location(request: AppApplicationRequest): ApiResponse<Boolean> {
        return try {
            val response = api.location(request)
            if (response.code == 0) ApiResponse.Success(response.data!!)
            else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun menu(): ApiResponse<AppMenu> {
        return try {
            val response = api.menu()
            if (response.code == 0) ApiResponse.Success(response.data!!)
            else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun message(): ApiResponse<AppMessage> {
        return try {
            val response = api.message()
            if (response.code == 0) ApiResponse.Success(response.data!!)
            else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Posts the AppPrivacyRequest and returns the Boolean data from a code-0 reply.
     */
    override suspend fun privacy(request: AppPrivacyRequest): ApiResponse<Boolean> {
        return try {
            val response = api.privacy(request)
            if (response.code == 0) ApiResponse.Success(response.data!!)
            else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Sends an AppProtocolRequest and returns the AppProtocol data on success.
     */
    override suspend fun protocol(request: AppProtocolRequest): ApiResponse<AppProtocol> {
        return try {
            val response = api.protocol(request)
            if (response.code == 0) ApiResponse.Success(response.data!!)
            else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Looks up an appeal with an AppQueryAppealRequest and yields the AppQueryAppeal data. A
     * non-zero code yields Error with the server's msg, not an empty result.
     */
    override suspend fun query(request: AppQueryAppealRequest): ApiResponse<AppQueryAppeal> {
        return try {
            val response = api.query(request)
            if (response.code == 0) ApiResponse.Success(response.data!!)
            else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Sends the AppStartRequest and yields the AppStart data. It has the same failure mapping as
     * every other method, so callers can handle all of these calls in one uniform way.
     */
    override suspend fun start(request: AppStartRequest): ApiResponse<AppStart> {
        return try {
            val response = api.start(request)
            if (response.code == 0) ApiResponse.Success(response.data!!)
            else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }
}

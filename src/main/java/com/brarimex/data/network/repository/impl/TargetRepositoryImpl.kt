/*
 * Wraps every TargetApi call in an ApiResponse, so callers get either Success carrying the
 * response data or Error carrying a message instead of an Exception. Every method takes the same
 * path: call the matching api method, treat code 0 as success and unwrap data with !!, pass the
 * server's msg through for any other code, and turn any caught Exception into Error with its
 * message or a fixed fallback text. The only state is the injected api, so the methods can be
 * called in any order.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.repository.TargetRepository
import com.brarimex.data.network.request.TargetStageRequest
import com.brarimex.data.network.request.UserTargetAssessRequest
import com.brarimex.data.network.request.UserTargetCandidateRequest
import com.brarimex.data.network.request.UserTargetCompleteRequest
import com.brarimex.data.network.request.UserTargetDataRequest
import com.brarimex.data.network.request.UserTargetDeleteRequest
import com.brarimex.data.network.request.UserTargetDetailRequest
import com.brarimex.data.network.request.UserTargetListRequest
import com.brarimex.data.network.request.UserTargetProgressRequest
import com.brarimex.data.network.request.UserTargetSelectRequest
import com.brarimex.data.network.request.UserTargetStageRequest
import com.brarimex.data.network.request.UserTargetUserAssessRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.TargetList
import com.brarimex.data.network.response.model.TargetStage
import com.brarimex.data.network.response.model.UserTargetAssess
import com.brarimex.data.network.response.model.UserTargetCandidateList
import com.brarimex.data.network.response.model.UserTargetCompleteList
import com.brarimex.data.network.response.model.UserTargetData
import com.brarimex.data.network.response.model.UserTargetDetail
import com.brarimex.data.network.response.model.UserTargetProgress
import com.brarimex.data.network.response.model.UserTargetStage

/**
 * Every result depends only on what api returns, so replacing it, for example with a fake in
 * tests, changes the behaviour of all methods at once.
 */
class TargetRepositoryImpl(
    val api: TargetApi,
) : TargetRepository {
    /**
     * This overload takes no arguments and yields TargetList. It is told apart from
     * list(UserTargetListRequest) only by its parameter list, and each overload calls the api.list
     * with the same signature.
     */
    override suspend fun list(): ApiResponse<TargetList> {
        return try {
            val commonResponse = api.list()
            // Code 0 is the only success code. For example, a response with code 1 and msg "x"
            // becomes Error("x") without data being read.
            if (commonResponse.code == 0) {
                // !! assumes data is present whenever code is 0. If data is null, the
                // NullPointerException is caught below, and the caller gets Error instead of
                // Success.
                ApiResponse.Success(commonResponse.data!!)
            } else {
                ApiResponse.Error(commonResponse.msg)
            }
        } catch (e: Exception) {
            // Network, parsing and !! failures all end up here. When the exception has no message,
            // the fixed fallback text is used, so this branch never produces an Error with a null
            // message.
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * The request type decides which overload runs. TargetStageRequest comes here and yields
     * TargetStage, while UserTargetStageRequest goes to the overload below and yields
     * UserTargetStage.
     */
    override suspend fun stage(request: TargetStageRequest): ApiResponse<TargetStage> {
        return try {
            val commonResponse = api.stage(request)
            if (commonResponse.code == 0) {
                ApiResponse.Success(commonResponse.data!!)
            } else {
                ApiResponse.Error(commonResponse.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * This list shares its name with list() but takes a user-scoped request and returns
     * UserTargetCompleteList, so a call site must pass the request to reach this version.
     */
    override suspend fun list(request: UserTargetListRequest): ApiResponse<UserTargetCompleteList> {
        return try {
            val commonResponse = api.list(request)
            if (commonResponse.code == 0) {
                ApiResponse.Success(commonResponse.data!!)
            } else {
                ApiResponse.Error(commonResponse.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun stage(request: UserTargetStageRequest): ApiResponse<UserTargetStage> {
        return try {
            val commonResponse = api.stage(request)
            if (commonResponse.code == 0) {
                ApiResponse.Success(commonResponse.data!!)
            } else {
                ApiResponse.Error(commonResponse.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * The String payload is handed to Success as the server sent it. A null payload with code 0
     * still becomes Error through the !! and catch path.
     */
    override suspend fun assess(request: UserTargetUserAssessRequest): ApiResponse<String> {
        return try {
            val commonResponse = api.assess(request)
            if (commonResponse.code == 0) {
                ApiResponse.Success(commonResponse.data!!)
            } else {
                ApiResponse.Error(commonResponse.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun candidate(request: UserTargetCandidateRequest): ApiResponse<UserTargetCandidateList> {
        return try {
            val commonResponse = api.candidate(request)
            if (commonResponse.code == 0) {
                ApiResponse.Success(commonResponse.data!!)
            } else {
                ApiResponse.Error(commonResponse.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Like assess, this returns the raw String data. It follows the same rule: code 0 means
     * success and any other code means Error carrying msg.
     */
    override suspend fun complete(request: UserTargetCompleteRequest): ApiResponse<String> {
        return try {
            val commonResponse = api.complete(request)
            if (commonResponse.code == 0) {
                ApiResponse.Success(commonResponse.data!!)
            } else {
                ApiResponse.Error(commonResponse.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun count(): ApiResponse<Int> {
        return try {
            val commonResponse = api.count()
            if (commonResponse.code == 0) {
                // Unlike the other methods, data goes through toInt before it is wrapped. An
                // exception thrown by that conversion is caught and reported as Error, just like a
                // null data failing at !!.
                val count = commonResponse.data!!.toInt()
                ApiResponse.Success(count)
            } else {
                ApiResponse.Error(commonResponse.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun data(request: UserTargetDataRequest): ApiResponse<UserTargetData> {
        return try {
            val commonResponse = api.data(request)
            if (commonResponse.code == 0) {
                ApiResponse.Success(commonResponse.data!!)
            } else {
                ApiResponse.Error(commonResponse.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Success(false) still counts as success. The Boolean comes from data, while success is
     * decided only by code being 0.
     */
    override suspend fun delete(request: UserTargetDeleteRequest): ApiResponse<Boolean> {
        return try {
            val commonResponse = api.delete(request)
            if (commonResponse.code == 0) {
                ApiResponse.Success(commonResponse.data!!)
            } else {
                ApiResponse.Error(commonResponse.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Same contract as the other request methods. Only code 0 with non-null data yields a
     * UserTargetDetail.
     */
    override suspend fun detail(request: UserTargetDetailRequest): ApiResponse<UserTargetDetail> {
        return try {
            val commonResponse = api.detail(request)
            if (commonResponse.code == 0) {
                ApiResponse.Success(commonResponse.data!!)
            } else {
                ApiResponse.Error(commonResponse.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Progress is returned as the server sends it. No conversion or validation of
     * UserTargetProgress happens here.
     */
    override suspend fun progress(request: UserTargetProgressRequest): ApiResponse<UserTargetProgress> {
        return try {
            val commonResponse = api.progress(request)
            if (commonResponse.code == 0) {
                ApiResponse.Success(commonResponse.data!!)
            } else {
                ApiResponse.Error(commonResponse.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun query(assessTaskNo: String): ApiResponse<UserTargetAssess> {
        return try {
            // The request is built from assessTaskNo inside try, so an exception thrown while
            // constructing it is also reported as Error rather than propagating.
            val request = UserTargetAssessRequest(assessTaskNo)
            val commonResponse = api.query(request)
            if (commonResponse.code == 0) {
                ApiResponse.Success(commonResponse.data!!)
            } else {
                ApiResponse.Error(commonResponse.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun select(request: UserTargetSelectRequest): ApiResponse<Int> {
        return try {
            val commonResponse = api.select(request)
            if (commonResponse.code == 0) {
                // Here the Int is taken straight from data with no conversion, in contrast to
                // count, which converts its data with toInt first.
                ApiResponse.Success(commonResponse.data!!)
            } else {
                ApiResponse.Error(commonResponse.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }
}

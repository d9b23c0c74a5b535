/*
 * Wraps each attendance endpoint call so callers get an ApiResponse instead of a raw response or a
 * thrown exception. Every method takes the same path: call AttendanceApi, treat code 0 as success
 * and unwrap data, otherwise return Error with the server's msg, and turn any exception into Error
 * with its message or a fixed fallback text. No state is kept besides the injected API, so the
 * calls have no required order.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.AttendanceApi
import com.brarimex.data.network.repository.AttendanceRepository
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.AttendPointList
import com.brarimex.data.network.response.model.Attendance
import com.brarimex.data.network.response.model.AttendanceConfigList
import com.brarimex.data.network.response.model.AttendanceList
import com.brarimex.data.network.response.model.AttendanceSummary

class AttendanceRepositoryImpl(private val attendanceApi: AttendanceApi) : AttendanceRepository {

    override suspend fun create(): ApiResponse<Attendance> {
        return try {
            val response = attendanceApi.create()
            // Only code 0 counts as success; any other code, such as 1 or -1, yields Error with
            // the server's msg, even if data is present.
            if (response.code == 0) {
                // If code is 0 but data is null, the !! throws and the catch below turns that into
                // an Error rather than a Success.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            // Exceptions from the network call or from the unwrap end here; when the exception has
            // no message, the fixed fallback string is used.
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun page(pageNo: Int, pageSize: Int): ApiResponse<AttendanceList> {
        return try {
            // pageNo and pageSize go to the API as given, with no range check here, so any bounds
            // checking is left to the API.
            val response = attendanceApi.page(pageNo, pageSize)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun list(): ApiResponse<AttendanceConfigList> {
        return try {
            val response = attendanceApi.list()
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * addStatus and createTime are passed through unchanged, with no filtering here.
     */
    override suspend fun point(
        pageNo: Int,
        pageSize: Int,
        addStatus: String,
        createTime: String
    ): ApiResponse<AttendPointList> {
        return try {
            // The arguments are passed by position, so their order must match the
            // AttendanceApi.point parameters.
            val response = attendanceApi.point(
                pageNo,
                pageSize,
                addStatus,
                createTime
            )
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun summary(): ApiResponse<AttendanceSummary> {
        return try {
            val response = attendanceApi.summary()
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }
}

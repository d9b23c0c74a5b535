package com.brarimex.data.network.api

import com.brarimex.data.network.request.UserRecordingPageRequest
import com.brarimex.data.network.request.UserRecordingSaveRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.RecordingUploadUrlResponse
import com.brarimex.data.network.response.UserRecordingPageResponse
import com.brarimex.data.network.response.UserRecordingResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 录音，以及挂在录音模块下的目标数量检查、目标删除和消费订单关联
 */
interface UserRecordingApi {

    /**
     * The part is named "file"; the reply carries a signed URL to play and the original URL to
     * save through create.
     */
    @Multipart
    @POST("/app-api/lifescript/user-recording/upload")
    suspend fun uploadRecordingFile(@Part file: MultipartBody.Part): CommonResponse<RecordingUploadUrlResponse?>

    /**
     * Returns the new recording id.
     */
    @POST("/app-api/lifescript/user-recording/create")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun create(@Body request: UserRecordingSaveRequest): CommonResponse<Long?>

    @POST("/app-api/lifescript/user-recording/page")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun getPage(@Body request: UserRecordingPageRequest): CommonResponse<UserRecordingPageResponse?>

    @GET("/app-api/lifescript/user-recording/list")
    suspend fun getList(): CommonResponse<List<UserRecordingResponse>?>

    @POST("/app-api/lifescript/user-recording/report-device")
    suspend fun reportDeviceInfo(@Query("deviceId") deviceId: String, @Query("deviceType") deviceType: Int): CommonResponse<String?>

    /**
     * True while the user has more than one active goal, so one may be deleted or completed.
     */
    @GET("/app-api/lifescript/user-goal/check-count")
    suspend fun checkUserGoalCount(): CommonResponse<Boolean?>

    @DELETE("/app-api/lifescript/user-goal/delete-by-id")
    suspend fun deleteUserGoalById(@Query("id") id: Long): CommonResponse<Boolean?>

    /**
     * Links the latest consume order to the AI chat's conversation and message ids.
     */
    @POST("/app-api/lifescript/consume/update-conversation")
    suspend fun updateConsumeOrderConversationAndMessage(
        @Query("userId") userId: Long,
        @Query("conversationId") conversationId: String,
        @Query("messageId") messageId: String
    ): CommonResponse<Any?>
}

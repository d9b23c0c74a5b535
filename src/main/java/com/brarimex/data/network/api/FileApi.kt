package com.brarimex.data.network.api

import com.brarimex.data.network.response.CommonResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 文件
 */
interface FileApi {
    /**
     * 文件下载回参 URL中转
     */
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody

    /**
     * 文件上传回参
     */
    @Multipart
    @POST("/app-api/infra/file/upload")
    suspend fun upload(@Query("path") path: String, @Part file: MultipartBody.Part): CommonResponse<String>
}

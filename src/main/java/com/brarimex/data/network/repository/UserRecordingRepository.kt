package com.brarimex.data.network.repository

import com.brarimex.data.network.request.UserRecordingPageRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.UserRecordingPageResponse
import com.brarimex.data.network.response.UserRecordingResponse

/**
 * 录音仓库接口
 */
interface UserRecordingRepository {

    /**
     * 获取分页录音列表
     * @param pageNo 页码
     * @param pageSize 每页大小
     * @return 分页录音结果
     */
    suspend fun getUserRecordingPage(pageNo: Int, pageSize: Int = 10): ApiResponse<UserRecordingPageResponse>

    /**
     * 获取分页录音列表
     * @param request 分页查询请求
     * @return 分页录音结果
     */
    suspend fun getUserRecordingPage(request: UserRecordingPageRequest): ApiResponse<UserRecordingPageResponse>

    /**
     * 获取录音列表
     * @return 录音列表
     */
    suspend fun getUserRecordingList(): ApiResponse<List<UserRecordingResponse>>

    /**
     * 上报设备信息
     * @param deviceId 设备id
     * @param deviceType 设备类型
     */
    suspend fun reportDeviceInfo(deviceId : String, deviceType: Int): ApiResponse<String>
}

/*
 * Suspend calls for attendance. create takes no arguments and returns an Attendance, while point
 * and page step through records by pageNo and pageSize.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.AttendPointList
import com.brarimex.data.network.response.model.Attendance
import com.brarimex.data.network.response.model.AttendanceConfigList
import com.brarimex.data.network.response.model.AttendanceList
import com.brarimex.data.network.response.model.AttendanceSummary

interface AttendanceRepository {
    /**
     * Only point adds filters: an addStatus and a createTime, both passed as plain Strings whose
     * format this signature leaves open.
     */
    suspend fun point(pageNo: Int,pageSize: Int,addStatus: String,createTime: String): ApiResponse<AttendPointList>
    suspend fun page(pageNo: Int,pageSize: Int): ApiResponse<AttendanceList>
    suspend fun list(): ApiResponse<AttendanceConfigList>
    suspend fun summary(): ApiResponse<AttendanceSummary>
    suspend fun create(): ApiResponse<Attendance>
}

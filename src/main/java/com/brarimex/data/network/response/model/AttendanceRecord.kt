/*
 * Same four fields as Attendance but a distinct type, so the two are never equal.
 */
package com.brarimex.data.network.response.model

data class AttendanceRecord (
    val createTime: String,
    val day: Int,
    val experience: Int,
    val point: Int
)

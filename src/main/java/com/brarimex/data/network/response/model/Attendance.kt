/*
 * Immutable record of a day number with its experience, points and time.
 */
package com.brarimex.data.network.response.model

data class Attendance (
    val createTime: String,
    val day: Int,
    val experience: Int,
    val point: Int
)

/*
 * Holds AttendanceRecord entries plus a separate total that is not derived from the list size.
 */
package com.brarimex.data.network.response.model

data class AttendanceList (
    val list: List<AttendanceRecord>,
    val total: Int
)

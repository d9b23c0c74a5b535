/*
 * Immutable pair of a day number and its point value; equality compares both.
 */
package com.brarimex.data.network.response.model

data class AttendanceConfigListItem(
    val day: Int,
    val point: Int
)

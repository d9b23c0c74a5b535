/*
 * Immutable counts of consecutive and total days, plus a flag for today.
 */
package com.brarimex.data.network.response.model

data class AttendanceSummary (
    val continuousDay: Int,
    val todaySignIn: Boolean,
    val totalDay: Int
)

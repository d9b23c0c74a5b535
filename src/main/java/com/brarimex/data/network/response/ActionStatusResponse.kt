/*
 * Holds one action's status: date labels, planned versus completed counts, and optional feedback
 * and icon text.
 */
package com.brarimex.data.network.response

/**
 * The six fields from achievement to iconUrl are the only ones declared nullable.
 */
data class ActionStatusResponse(
    val actionTime: List<Int>,
    val day: String,
    val week: String,
    val actionDate: String,
    val actionCount: Int,
    val actionCompleteCount: Int,
    val achievement: String?,
    val emotion: String?,
    val health: String?,
    val feel: String?,
    val reward: String?,
    val iconUrl: String?,
)

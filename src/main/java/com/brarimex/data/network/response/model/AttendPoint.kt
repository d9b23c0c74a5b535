/*
 * Immutable record of one point entry: id, title, description, points and time.
 */
package com.brarimex.data.network.response.model

data class AttendPoint (
    val createTime: String,
    val description: String,
    val id: Int,
    val point: Int,
    val title: String
)

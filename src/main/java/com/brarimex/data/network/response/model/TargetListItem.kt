/*
 * Holds one target's assess value, goal name, stage, status reason, type and id.
 */
package com.brarimex.data.network.response.model

data class TargetListItem(
    val assessValue: Double,
    val goalName: String,
    val goalStage: String,
    val goalStatusReason: String,
    val goalType: String,
    val id: Int
)

/*
 * Immutable network-response configuration record of seventeen fields; taskAgentId is the only
 * nullable one, and createTime is a String, unlike CoachAgentInfo's Long.
 */
package com.brarimex.data.network.response.model

data class CoachConfig(
    val aiChatNum: Int,
    val appleReceiptUrl: String,
    val chatAgentId: String,
    val taskAgentId: String?,
    val coreGoalNum: Int,
    val createTime: String,
    val editGoalNum: Int,
    val goalNum: Int,
    val id: Int,
    val lifescriptImg: String,
    val queryResultInterval: Int,
    val slogan: String,
    val taskNum: Int,
    val vipEditGoalNum: Int,
    val vipGoalNum: Int,
    val vipRights: String,
    val vipTaskNum: Int
)

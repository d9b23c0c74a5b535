/*
 * Immutable network-response record for an agent; agentAppKey is the only nullable field, and
 * agentType and comment are untyped Any values.
 */
package com.brarimex.data.network.response.model

data class CoachAgentInfo(
    val agentAppKey: String?,
    val agentId: String,
    val agentNo: String,
    val agentSetup: String,
    val agentType: Any,
    val appName: String,
    val avatar: String,
    val chatBgImage: String,
    val chatPrice: Int,
    val comment: Any,
    val createTime: Long,
    val id: Int,
    val sex: Int,
    val userId: Int
)

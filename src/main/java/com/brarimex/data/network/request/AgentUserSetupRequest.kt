/*
 * Six nullable fields defaulting to null, so callers pass any subset by name.
 */
package com.brarimex.data.network.request

data class AgentUserSetupRequest(
    val avatar: String? = null,
    val agentNo: String? = null,
    val agentSetup: String? = null,
    val appName: String? = null,
    val userId: String? = null,
    val chatBgImage: String? = null,
)

/*
 * Carries an agent id, an astrType string and an integer user id; none may be null.
 */
package com.brarimex.data.network.request

data class JIePanAiRequest(
    val agentId: String,
    val astrType: String,
    val userId:Int
)

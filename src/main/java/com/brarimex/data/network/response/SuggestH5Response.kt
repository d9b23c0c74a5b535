/*
 * Holds two optional advice texts, and either may be null.
 */
package com.brarimex.data.network.response

data class SuggestH5Response(
    val achievementRateAdvice: String?, // 达成指数建议
    val executionHealthAdvice: String? // 执行健康度建议
)

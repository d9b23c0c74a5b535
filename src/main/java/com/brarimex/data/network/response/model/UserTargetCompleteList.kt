/*
 * Pairs a list of completed targets with a total count.
 */
package com.brarimex.data.network.response.model

data class UserTargetCompleteList(
    val list: List<TargetCompletion>,
    val total: Int
)

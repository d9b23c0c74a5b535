/*
 * Pairs a list of feedback items with an integer total from the same response.
 */
package com.brarimex.data.network.response.model

data class AppQueryFeedback(
    val list: List<AppQueryFeedbackItem>,
    val total: Int
)

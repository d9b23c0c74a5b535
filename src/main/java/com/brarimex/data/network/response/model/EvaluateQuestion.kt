/*
 * Pairs a list of question items with a separately supplied total, which the class never checks
 * against the list size.
 */
package com.brarimex.data.network.response.model

data class EvaluateQuestion(
    val list: List<EvaluateQuestionItem>,
    val total: Int
)

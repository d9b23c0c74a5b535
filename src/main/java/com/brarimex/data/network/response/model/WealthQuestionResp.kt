/*
 * Models an assessment response as a wealth type whose questions each offer coded answer options
 * with integer scores.
 */
package com.brarimex.data.network.response.model

/**
 * 测评题目响应
 */
data class WealthQuestionResp(
    val wealthType: String?,
    val wealthName: String?,
    val questions: List<Question>?
) {
    /**
     * Only questionId is non-null; every other question field may be absent.
     */
    data class Question(
        val questionId: Long,
        val questionIndex: Int?,
        val questionText: String?,
        val factorName: String?,
        val options: List<Option>?
    )

    data class Option(
        val code: String?,
        val text: String?,
        val score: Int?
    )
}

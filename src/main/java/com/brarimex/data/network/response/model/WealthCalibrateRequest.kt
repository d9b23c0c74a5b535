/*
 * Carries a wealth type together with a list of scores, each tied to a question id.
 */
package com.brarimex.data.network.response.model

data class WealthCalibrateRequest(
    val wealthType: String,
    val answers: List<Answer>
) {
    data class Answer(
        val questionId: Long,
        val score: Int
    )
}

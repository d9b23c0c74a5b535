/*
 * Holds one question's id, position, name, Option choices and an integer selectOptionIndex.
 */
package com.brarimex.data.network.response.model

data class EvaluateQuestionItem(
    val id: Int,
    val options: List<Option>,
    val questionIndex: Int,
    val questionName: String,
    val selectOptionIndex: Int
)

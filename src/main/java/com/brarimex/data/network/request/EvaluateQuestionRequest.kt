/*
 * Request payload giving a page number, page size and scalePNo.
 */
package com.brarimex.data.network.request

data class EvaluateQuestionRequest(
    val pageNo: Int,
    val pageSize: Int,
    val scalePNo: String
)

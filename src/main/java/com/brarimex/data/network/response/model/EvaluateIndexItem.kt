/*
 * Groups one category's number, index count, name and intro with the Evaluate entries listed under
 * it.
 */
package com.brarimex.data.network.response.model

data class EvaluateIndexItem(
    val category: Int,
    val categoryIndexNum: Int,
    val categoryIntro: String,
    val categoryName: String,
    val evaluateList: List<Evaluate>
)

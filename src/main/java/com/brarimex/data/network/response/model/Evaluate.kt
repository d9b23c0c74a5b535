/*
 * Describes an evaluation entry from a response, with category details, a cover URL, titles and
 * personNum.
 */
package com.brarimex.data.network.response.model

data class Evaluate(
    val category: Int,
    val categoryIntr: String,
    val categoryName: Int,
    val channelNo: String,
    val coverUrl: String,
    val evaluateId: Int,
    val personNum: Int,
    val subtitle: String,
    val title: String
)

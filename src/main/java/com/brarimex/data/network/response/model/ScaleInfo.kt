/*
 * Immutable record of two integer counts plus three string fields.
 */
package com.brarimex.data.network.response.model

data class ScaleInfo(
    val completedNum: Int,
    val questionNum: Int,
    val scaleName: String,
    val scalePNo: String,
    val subName: String
)

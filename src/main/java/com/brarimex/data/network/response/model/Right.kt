/*
 * Immutable value holder pairing an integer count with a double rate.
 */
package com.brarimex.data.network.response.model

data class Right(
    val commentNum: Int,
    val goodRate: Double
)

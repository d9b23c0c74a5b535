/*
 * Holds an order query result: a numeric status, a message and a success time.
 */
package com.brarimex.data.network.response.model

data class OrderQuery(
    val resultMsg: String,
    val status: Int,
    val successTime: String
)

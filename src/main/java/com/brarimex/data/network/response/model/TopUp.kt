/*
 * Holds a top-up's id and its payment order id.
 */
package com.brarimex.data.network.response.model

data class TopUp(
    val id: Int,
    val payOrderId: Int
)

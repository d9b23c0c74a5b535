/*
 * Wraps a single integer productId, and as a data class it compares by value.
 */
package com.brarimex.data.network.request

data class ProductRequest(
    val productId: Int
)

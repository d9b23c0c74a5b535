/*
 * One combo entry: id, name, product and bonus counts, and Int prices.
 */
package com.brarimex.data.network.response.model

data class ComboItem(
        val bonusPrice: Int,
        val bonusProductNum: Int,
        val id: Int,
        val name: String,
        val payPrice: Int,
        val productNum: Int,
        val productPrice: Int
)

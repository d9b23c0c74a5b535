/*
 * Same Int price and count fields as ComboItem, under a separate type for combo lists.
 */
package com.brarimex.data.network.response.model

data class ComboListItem(
        val bonusPrice: Int,
        val bonusProductNum: Int,
        val id: Int,
        val name: String,
        val payPrice: Int,
        val productNum: Int,
        val productPrice: Int
)

/*
 * One scored item: name, detail text, Int score and creation time kept as text.
 */
package com.brarimex.data.network.response.model

data class DetailItem(
        val createTime: String,
        val itemDetail: String,
        val itemName: String,
        val itemScore: Int
)

/*
 * Holds a list of message items together with a separately reported total count.
 */
package com.brarimex.data.network.response.model

data class AppMessage(
    val list: List<AppMessageItem>,
    val total: Int
)

/*
 * Value holder for one entry: title, description, experience amount and creation time as text.
 */
package com.brarimex.data.network.response.model

data class MemberPageItem(
    val createTime: String,
    val description: String,
    val experience: Int,
    val title: String
)

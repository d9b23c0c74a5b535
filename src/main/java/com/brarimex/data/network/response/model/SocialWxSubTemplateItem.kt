/*
 * Immutable record of four strings and an integer type field, compared by all five.
 */
package com.brarimex.data.network.response.model

data class SocialWxSubTemplateItem(
    val content: String,
    val example: String,
    val id: String,
    val title: String,
    val type: Int
)

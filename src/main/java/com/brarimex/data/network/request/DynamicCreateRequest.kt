/*
 * Holds post content and an image list; id and userId default to null.
 */
package com.brarimex.data.network.request

data class DynamicCreateRequest(
    val content: String,
    val id: Int? = null,
    val imgList: List<String>,
    val userId: Int? = null
)

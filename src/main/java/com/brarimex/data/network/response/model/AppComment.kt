/*
 * Pairs a list of AppCommentItem entries with a separate total; nothing here ties total to
 * list.size.
 */
package com.brarimex.data.network.response.model

data class AppComment(
        val list: List<AppCommentItem>,
        val total: Int
)

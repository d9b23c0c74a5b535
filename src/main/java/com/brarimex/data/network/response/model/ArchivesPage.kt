/*
 * Wraps one page of Archives entries with a total count.
 */
package com.brarimex.data.network.response.model

data class ArchivesPage(
    val list: List<Archives>,// 档案列表
    val total: Int
)

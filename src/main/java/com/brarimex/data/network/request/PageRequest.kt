/*
 * Page number, page size and user id are required, while the archive filters and the createTime
 * list may be null.
 */
package com.brarimex.data.network.request

data class PageRequest(
    val pageNo: Int,
    val pageSize: Int,
    val userId: Int,
    val archivesName: String?,
    val archivesNo: String?,
    val createTime: List<String>?
)

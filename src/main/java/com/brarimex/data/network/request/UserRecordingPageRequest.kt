/*
 * Recording page query; it defaults to page 1 with 10 items.
 */
package com.brarimex.data.network.request

/** App 录音分页 */
data class UserRecordingPageRequest(
    val pageNo: Int = 1,
    val pageSize: Int = 10,
    val userId: Long? = null,
    val recognizedText: String? = null
) {
    /**
     * Copies this request, replacing only userId.
     */
    fun withUserId(userId: Long): UserRecordingPageRequest = copy(userId = userId)
}

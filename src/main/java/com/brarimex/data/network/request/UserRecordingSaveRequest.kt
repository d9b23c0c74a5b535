/*
 * Recording save payload; only audioUrl is required, and other fields default to null.
 */
package com.brarimex.data.network.request

/** App 录音保存 */
data class UserRecordingSaveRequest(
    val id: Long? = null,
    val userId: Long? = null,
    val audioUrl: String,
    val recognizedText: String? = null,
    val duration: Int? = null,
    /** 1 用户录音，3 匿名录音 */
    val type: Int? = null
) {
    /**
     * Copy with userId replaced; all other fields kept.
     */
    fun withUserId(userId: Long): UserRecordingSaveRequest = copy(userId = userId)
}

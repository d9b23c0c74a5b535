/*
 * Pairs a mutable list of recordings with a separate total count.
 */
package com.brarimex.data.network.response

data class UserRecordingPageResponse(
    val list: MutableList<UserRecordingResponse>,
    val total: Long
)

/*
 * Carries a signed upload URL, an unsigned URL and an object key.
 */
package com.brarimex.data.network.response

data class RecordingUploadUrlResponse(
    val signedUrl: String,
    val originalUrl: String,
    val objectKey: String
)

/*
 * Represents a request as loading, succeeded with data, or failed with a message.
 */
package com.brarimex.data.network.response

sealed class ApiResponse<out T> {

    /**
     * Through Nothing and out T, Loading and Error fit any ApiResponse type.
     */
    data object Loading : ApiResponse<Nothing>()

    data class Success<out T>(val data: T) : ApiResponse<T>()

    data class Error(val message: String?) : ApiResponse<Nothing>()

}

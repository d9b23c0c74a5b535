/*
 * Suspend file transfer: upload sends a File for a String payload, and download returns the raw
 * OkHttp ResponseBody instead of an ApiResponse.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.response.ApiResponse
import java.io.File
import okhttp3.ResponseBody

interface FileRepository {
    suspend fun upload(file: File): ApiResponse<String>
    suspend fun download(url: String): ResponseBody
}

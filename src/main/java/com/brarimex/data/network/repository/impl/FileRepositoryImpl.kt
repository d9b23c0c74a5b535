/*
 * Handles file transfer. Download returns the raw body straight from the API, while upload sends
 * the file as multipart along with its name and wraps the outcome in ApiResponse.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.ext.toMultipartBodyPart
import com.brarimex.data.network.api.FileApi
import com.brarimex.data.network.repository.FileRepository
import com.brarimex.data.network.response.ApiResponse
import java.io.File
import okhttp3.ResponseBody

class FileRepositoryImpl(
    private val api: FileApi
) : FileRepository {
    /**
     * Without a try/catch, failures propagate to the caller, which also owns the returned body and
     * must close it.
     */
    override suspend fun download(url: String): ResponseBody {
        return api.download(url)
    }

    override suspend fun upload(file: File): ApiResponse<String> {
        return try {
            // The file name is sent as its own argument next to the multipart part.
            api.upload(file.name, file.toMultipartBodyPart()).run {
                if (this.code == 0) {
                    ApiResponse.Success(data!!)
                } else {
                    ApiResponse.Error(msg)
                }
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }
}

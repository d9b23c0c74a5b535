/*
 * Uploads each image file and collects the returned URLs. It then creates a post with the content
 * and those URLs, and reports the new id or an error code through callbacks.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.ext.toMultipartBodyPart
import com.brarimex.data.network.request.DynamicCreateRequest
import java.io.File

/**
 * 创建动态
 */
suspend fun GrowthLensViewModel.createDynamic(
    onStart: () -> Unit,
    imageFile: List<File>,
    content: String,
    onSuccess: (id: Int) -> Unit,
    onFail: (code: Int, msg: String?) -> Unit
) {
    onStart()
    try {
        val fileUrl = arrayListOf<String>()
        // Uploads run one after another. A failed or empty upload is skipped, so the post can
        // carry fewer images than were given. Any thrown error aborts the whole call.
        imageFile.forEach { file ->
            val response = fileApi.upload(
                file.name,
                file.toMultipartBodyPart()
            )
            if (response.code == 0 && response.data != null) {
                fileUrl.add(response.data!!)
            }
        }
        val response = dynamicApi.create(
            request = DynamicCreateRequest(
                content = content,
                imgList = fileUrl
            )
        )
        if (response.code == 0) {
            onSuccess.invoke(response.data!!)
        } else {
            onFail.invoke(response.code, response.msg)
        }
    } catch (e: Exception) {
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}

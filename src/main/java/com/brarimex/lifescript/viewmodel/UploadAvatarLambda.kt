/*
 * Uploads an image file and sets the returned URL on the user through a profile update. It uses
 * the same two-step callback flow as the agent avatar upload but stores nothing locally. The URL
 * is passed as the first UserRequest argument, and the other two are null.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.ext.toMultipartBodyPart
import com.brarimex.data.network.request.UserRequest

import java.io.File

internal suspend fun MainViewModel.uploadAvatar(
    onStart: () -> Unit,
    file: File,
    onSuccess: (avatar: String) -> Unit,
    onFail: (Int, String) -> Unit
) {
    try {
        onStart()
        val fileName = file.name
        val fileMultipart = file.toMultipartBodyPart()
        val uploadResponse = fileApi.upload(fileName, fileMultipart)
        if (uploadResponse.code != 0) {
            onFail(uploadResponse.code, uploadResponse.msg ?: "")
            return
        }
        val fileUrl = uploadResponse.data!!
        val userUpdateResponse = userApi.update(UserRequest(fileUrl, null, null))
        if (userUpdateResponse.code == 0) {
            onSuccess(fileUrl)
        } else {
            onFail(userUpdateResponse.code, userUpdateResponse.msg ?: "")
        }
    } catch (e: Exception) {
        // Exceptions from file conversion or either request end up here and map to code -1 with a
        // fallback message.
        logger.e("uploadAvatar(), e:${e.message}")
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}

/*
 * Uploads an image file, registers the returned URL as the agent's avatar, and caches it locally.
 * The two requests run in sequence: a nonzero upload code stops before the setup call, and the
 * cache write happens only after setup succeeds. Failures from either step reach onFail with the
 * server code, or -1 when an exception is thrown.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.SystemCache
import com.brarimex.data.cache.UserCache
import com.brarimex.data.ext.toMultipartBodyPart
import com.brarimex.data.network.request.AgentUserSetupRequest

import java.io.File

internal suspend fun MainViewModel.uploadAndSetupAgentAvatar(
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
            // This returns from the whole function, so the setup request is never sent after a
            // failed upload.
            return
        }
        val fileUrl = uploadResponse.data!!
        val agentId = SystemCache.getAgentId()
        val setupResponse = coachApi.setupAgentAvatar(
            AgentUserSetupRequest(
                fileUrl,
                agentId,
                "",
                "",
                "",
                "",
            )
        )
        if (setupResponse.code == 0) {
            // Caching only after a zero setup code keeps the local avatar from pointing at a URL
            // the server rejected.
            UserCache.saveAgentAvatar(fileUrl)
            onSuccess(fileUrl)
        } else {
            onFail(setupResponse.code, setupResponse.msg ?: "")
        }
    } catch (e: Exception) {
        logger.e("uploadAndSetupAgentAvatar(), e:${e.message}")
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}

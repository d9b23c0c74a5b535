/*
 * Submits app feedback. If a screenshot file is given, it is uploaded first and the returned data
 * is attached as the image URL. The request then goes out with the current user's id and the
 * contact text. Any exception, including one thrown by onStart, is reported through onFail with
 * code -1.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.UserCache
import com.brarimex.data.ext.toMultipartBodyPart
import com.brarimex.data.network.request.AppFeedbackRequest
import java.io.File

/**
 * Upload optional screenshot, then submit feedback.
 */
internal suspend fun FeedbackViewModel.submitFeedbackCoroutine(
    onStart: () -> Unit,
    file: File?,
    content: String,
    type: String,
    wechat: String,
    onSuccess: (Boolean) -> Unit,
    onFail: (Int, String?) -> Unit
) {
    try {
        onStart()

        var fileUrl: String? = null
        val avatarFile = file

        // The upload's code is not checked; null data leaves imgUrl null and the feedback is
        // still sent.
        if (avatarFile != null) {
            val multipartBody = fileApi.upload(
                path = avatarFile.name,
                file = avatarFile.toMultipartBodyPart()
            )
            // The data returned by the upload is used directly as the feedback's image URL.
            fileUrl = multipartBody.data
        }

        val oauthInfo = UserCache.getOauthInfo()
        val userId = oauthInfo?.userId
        val request = AppFeedbackRequest(
            feedbackContent = content,
            feedbackType = type,
            imgUrl = fileUrl,
            userId = userId,
            relationInfo = wechat,
            productType = "lifescript",
        )
        val response = appApi.feedback(request = request)

        if (response.code == 0) {
            // A code of 0 with null data throws here and is then reported from the catch as -1.
            onSuccess(response.data!!)
        } else {
            // The server message may be null, which the nullable onFail parameter allows.
            onFail(response.code, response.msg)
        }
    } catch (e: Exception) {
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}

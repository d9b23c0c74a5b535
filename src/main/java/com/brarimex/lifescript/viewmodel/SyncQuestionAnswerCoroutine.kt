/*
 * Saves one question's selected option codes through the profile API, signalling onStart, then
 * onSuccess or onFail with the server code and message.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.ProfileSyncRequest

suspend fun ProfileViewModel.syncQuestionAnswerCoroutine(
    onStart:()->Unit,
    questionCode:String,
    optionCodes: List<String>,
    onSuccess:(Unit)->Unit,
    onFail:(Int, String?)->Unit
) {
    val defaultMsg = "保存失败"
    // onStart runs outside the try, so an exception it throws reaches the caller and no request is
    // sent.
    onStart()
    try {
        val req = ProfileSyncRequest(
            answers = listOf(ProfileSyncRequest.AnswerItem(questionCode, optionCodes))
        )

        val result = profileApi.sync(req)
        if (result.code == 0) {
            onSuccess(Unit)
        } else {
            onFail(result.code, result.msg ?: defaultMsg)
        }
    } catch (e: Exception) {
        logger.e(e, "syncQuestionAnswer(), error=${e.message}")
        onFail(-1, e.message ?: defaultMsg)
    }
}

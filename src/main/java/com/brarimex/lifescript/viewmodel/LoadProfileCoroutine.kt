/*
 * Loads the current user's profile in two steps: first the archives, then the questionnaire
 * answers. It merges both through buildProfileFields and reports the outcome through the
 * callbacks. onStart runs before any request is made.
 */
package com.brarimex.lifescript.viewmodel

import profile.ProfileItem

/**
 * Fetch archives, then questionnaire answers, and merge them into display fields.
 */
internal suspend fun ProfileViewModel.loadProfileCoroutine(
    onStart: () -> Unit,
    onFail: (Int, String) -> Unit,
    onSuccess: (List<ProfileItem>) -> Unit
) {
    onStart()
    try {
        val archivesResp = archivesApi.self()
        // A non-zero archives code ends the load here, so the answers are never requested.
        if (archivesResp.code != 0) {
            onFail(archivesResp.code, archivesResp.msg ?: "加载档案失败")
            return
        }
        // A code of 0 with null data throws here, and the outer catch reports it as code -1.
        val archives = archivesResp.data!!

        // 2. 获取问卷答案（可选，失败不阻断）
        val myAnswersResp = try {
            questionnaireApi.myAnswers()
        } catch (e: Exception) {
            // If the answers call fails, it is logged and treated as having no answers, so the
            // profile still loads.
            logger.e(e, "loadProfile(), myAnswers failed")
            null
        }
        val answers = myAnswersResp?.data ?: emptyList()
        // Answers with a null questionCode share one key, and for duplicate keys associateBy keeps
        // the last answer.
        val answerMap = answers.associateBy { it.questionCode ?: "" }

        onSuccess(buildProfileFields(archives, LinkedHashMap(answerMap)))
    } catch (e: Exception) {
        logger.e(e, "loadProfile(), error=${e.message}")
        onFail(-1, e.message ?: "加载失败")
    }
}

/*
 * Asks the questionnaire API for one goal's questions. When any come back, it stores them on the
 * activity and opens a prompt dialog whose action runs the activity's questionnaire callback.
 * Failures are only logged.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.lifescript.ui.dialog.QuestionnairePromptDialog

/**
 * 显示提示框协程
 */
class QuestionnairePromptCoroutine(private val activity: SelectStageActivity, private val goalId: String) {

    suspend fun run(){
        try {
            val params = mapOf(
                "goalId" to goalId
            )
            val response = activity.questionnaireApi.getQuestions(params)

            activity.logger.d("checkAndShowQuestionnairePrompt(), response=$response")

            // Null or empty data leaves stageTitles unchanged and shows no dialog.
            response.data?.let { titles ->
                if (titles.isNotEmpty()) { // 有题目数据
                    activity.stageTitles = titles
                    // 弹窗
                    QuestionnairePromptDialog(activity) { SelectStageQuestionnaireCallback(activity, 0).invoke() }.show()
                }
            }
        } catch (e: Exception) {
            // Any exception, including a network error from getQuestions, ends here without
            // rethrowing.
            activity.logger.e("checkAndShowQuestionnairePrompt(), error=${e.message}")
            // 失败静默处理，不影响用户操作
        }
    }
}

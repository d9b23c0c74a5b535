/*
 * Sends one questionnaire answer from SelectStageActivity while the loading dialog is shown, then
 * logs the response or the error message. The dialog is dismissed on both the success and failure
 * paths, so a failed request does not leave it open. Being a suspend extension, it must run inside
 * a coroutine.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.data.network.request.QuestionnaireAnswerRequest

internal suspend fun SelectStageActivity.submitQuestionnaireAnswer(questionCode: String, answer: String) {
    try {
        loadingDialog.show()
        val response = questionnaireApi.answer(QuestionnaireAnswerRequest(
            questionCode = questionCode,
            answerOptionTexts = answer
        ))
        loadingDialog.dismiss()
        logger.d("submitQuestionnaireAnswer(), response=$response")
    } catch (e: Exception) {
        loadingDialog.dismiss()
        logger.e("submitQuestionnaireAnswer(), error=${e.message}")
    }
}

/*
 * Turns two untyped arguments into one of two activity actions, chosen by callbackType, and casts
 * them to the types that branch expects.
 */
package com.brarimex.lifescript.ui.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.media.LoginRedirector
import app.media.MediaHelper

/**
 * Type 0 handles a failed request (status code, message);
 * any other type submits a questionnaire answer (question code, answer).
 */
internal class SelectStageCallback(val activity: SelectStageActivity, val callbackType: Int) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (this.callbackType) {
            0 -> {
                // These casts throw if a caller passes values of other types, and null also fails
                // because both target types are non-null.
                val httpStatus = p1 as Int
                val message = p2 as String
                activity.loadingDialog.dismiss()
                MediaHelper.showToast2(message, true)
                // Only a 401 redirects to login; any other status just dismisses the loading
                // dialog and shows the message.
                if (httpStatus == 401) {
                    LoginRedirector.redirectToLogin(activity)
                }
            }
            else -> {
                val questionCode = p1 as String
                val answerString = p2 as String
                activity.logger.d("showQuestionnaireDialog(), onSubmitAnswer, questionCode=$questionCode, answer=$answerString")
                activity.logger.d("submitQuestionnaireAnswer(), questionCode=$questionCode, answer=$answerString")
                // Submitting is a suspend call, so it runs in the activity's lifecycle scope and
                // is cancelled along with that scope.
                activity.lifecycleScope.launch { activity.submitQuestionnaireAnswer(questionCode, answerString) }
            }
        }
    }
}

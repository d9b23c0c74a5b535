/*
 * Handles the two results of the wealth calibration screen. Type 0 receives the question list and
 * either closes the screen when it is empty or resets the answers and shows the first question.
 * Any other type dismisses the dialog and closes the screen with RESULT_OK.
 */
package com.brarimex.lifescript.ui.activity

import android.app.Activity
import android.util.Log
import com.brarimex.data.network.response.model.WealthCalibrateResult
import com.brarimex.data.network.response.model.WealthQuestionResp
import util.showToast2

// type 0: questions loaded; other: calibration result submitted
class WealthCalibrateCallback(
    private val activity: WealthCalibrateActivity,
    private val type: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val resp = p1 as WealthQuestionResp
                activity.loadingDialog.dismiss()
                // A null question list is treated the same as an empty one.
                val questions = resp.questions ?: emptyList()
                if (questions.isEmpty()) {
                    Log.w("WealthCalibrateActivity", "loadQuestions(), questions is empty")
                    showToast2("暂无测评题目", false)
                    activity.finish()
                } else {
                    activity.questions = questions
                    // Answers and index are reset before showQuestion, so a reload starts from
                    // question 0 with no stale answers.
                    activity.answers.clear()
                    activity.questionIndex = 0
                    activity.showQuestion(0, true)
                }
            }
            else -> {
                val result = p1 as WealthCalibrateResult
                activity.loadingDialog.dismiss()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}

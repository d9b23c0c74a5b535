/*
 * Handles the stage-selection screen's buttons by action code: 0 confirms the chosen stage, and
 * any other value closes the activity. Confirming needs a selectedStage, then launches
 * SelectTargetCoroutine in the user info view model's scope. It passes the stage's goalId and id,
 * plus start, success and failure callbacks bound to this activity.
 */
package com.brarimex.lifescript.ui.activity

import android.view.View
import androidx.lifecycle.viewModelScope
import app.media.MediaHelper
import com.brarimex.lifescript.R
import com.brarimex.lifescript.viewmodel.SelectTargetCoroutine
import kotlinx.coroutines.launch

class StageClickListener(
    private val activity: SelectStageActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // With nothing selected, a toast asks for a stage and no request is sent.
                if (activity.selectedStage == null) {
                    MediaHelper.showToast(R.string.please_select_stage, false)
                    return
                }
                val viewModel = activity.userInfoViewModel
                val goalId = activity.selectedStage!!.goalId
                val id = activity.selectedStage!!.id
                val onStart = SelectStageQuestionnaireCallback(activity, 1)
                // StageSelectCallback with action 1 expects the success value to be an Int goal id
                // and navigates back to MainActivity.
                val onSuccess = StageSelectCallback(activity, 1)
                val onFail = SelectStageCallback(activity, 0)
                viewModel.viewModelScope.launch {
                    SelectTargetCoroutine(onStart, goalId, id, viewModel, onSuccess, onFail)
                }
            }

            else -> {
                activity.finish()
            }
        }
    }
}

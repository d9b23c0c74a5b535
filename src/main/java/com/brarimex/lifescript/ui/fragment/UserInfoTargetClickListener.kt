/*
 * Dispatches a click on the target settings page by requestCode: 0 pops the navigation back stack,
 * 1 submits the target, 2 submits an assessment with the trimmed goal text and core-goal switch
 * state, and any other value opens a web page titled with the target_health string at the guide
 * URL.
 */
package com.brarimex.lifescript.ui.fragment

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.activity.CommonWebViewActivity
import app.media.CommonUtils

// 目标设置页面按钮的点击事件监听
class UserInfoTargetClickListener(
    val target: UserInfoTargetFragment,
    val requestCode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val targetText: String
        when (requestCode) {
            0 -> {
                target.findNavController().popBackStack()
            }
            1 -> {
                target.submitTarget()
            }
            2 -> {
                targetText = target.binding.edtTarget.text?.trim().toString()
                // The !! throws NullPointerException when assess or its goalId is null, so this
                // branch needs a loaded assessment.
                val assessmentId = target.assess?.goalId!!
                // A checked core-goal switch is sent as status 1, unchecked as 0.
                val status = if (target.binding.switchCoreGoal.isChecked) 1 else 0
                target.logger.d("lockTarget(), goalName=$targetText, goalId=$assessmentId, goalStatus=$status")
                target.viewModel.submitAssessment(
                    assessmentId,
                    targetText,
                    status,
                    UserInfoTargetCallback2(target, 2),
                    UserInfoTargetCallback3(target, 0),
                    UserInfoTargetCallback(target, 0)
                )
            }
            else -> {
                val intent = Intent(target.requireContext(), CommonWebViewActivity::class.java)
                intent.putExtra("params_title", target.requireContext().getString(R.string.target_health))
                intent.putExtra("params_web_url", CommonUtils.getGuideUrl())
                target.startActivity(intent)
            }
        }
    }
}

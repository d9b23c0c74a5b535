/*
 * Handles the result of an asynchronous step for UserInfoTargetFragment as a one-argument
 * function, and kind chooses the branch: 0 expects a TargetStage and any other value expects a
 * String. Both branches dismiss the fragment's loading dialog first. Kind 0 then starts the next
 * activity, while the other branch re-enables the target screen and starts its loading timer.
 */
package com.brarimex.lifescript.ui.fragment

import android.content.Intent
import com.brarimex.data.network.response.model.TargetStage
import com.brarimex.data.network.response.model.TargetStageItem
import com.brarimex.lifescript.databinding.FragmentUserinfoTargetBinding
import com.brarimex.lifescript.ui.activity.MainActivity
import com.brarimex.lifescript.ui.activity.SelectStageActivity

class UserInfoTargetCallback3(
    private val fragment: UserInfoTargetFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val stage = result as TargetStage
                fragment.loadingDialog.dismiss()
                // With no stages the user goes straight to MainActivity. Otherwise the stages are
                // copied into an ArrayList so they can travel as a parcelable list extra, along
                // with a flag naming this fragment as the caller.
                val intent: Intent = if (stage.isEmpty()) {
                    Intent(
                        fragment.requireContext(),
                        MainActivity::class.java
                    )
                } else {
                    Intent(
                        fragment.requireContext(),
                        SelectStageActivity::class.java
                    ).putParcelableArrayListExtra("target_stage", ArrayList<TargetStageItem>(stage))
                        .putExtra("from_user_info_target_fragment", true)
                }
                fragment.startActivity(intent)
            }
            else -> {
                val value = result as String
                fragment.loadingDialog.dismiss()
                val binding = fragment.binding as FragmentUserinfoTargetBinding
                binding.edtTarget.isEnabled = true
                binding.tvAssess.isEnabled = true
                // The task number is stored before the done flag is cleared, so the two are not
                // seen out of step.
                fragment.assessTaskNo = value
                fragment.destroyed = false
                fragment.loadingTimer.start()
            }
        }
    }
}

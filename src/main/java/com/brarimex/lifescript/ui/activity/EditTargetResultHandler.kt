/*
 * Handles a successful result on the edit-target screen. Kind 0 treats the result as a locked
 * stage id and returns to the main screen. Any other kind treats it as target text, re-enables
 * editing and restarts assessment through the activity's poller.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// kind 0 handles a locked target (stage id), any other kind a returned target text
class EditTargetResultHandler(val activity: EditTargetActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        with(activity) {
            when (kind) {
                0 -> {
                    // The cast throws if kind 0 receives anything but an Int.
                    val stageId = result as Int
                    loadingDialog.dismiss()
                    Log.d("EditTargetActivity", "lockTarget(), 锁定成功，返回主页并刷新, result=$stageId")
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("refresh_target", true)
                    intent.putExtra("stage_id", stageId)
                    // CLEAR_TOP with SINGLE_TOP removes activities above an existing MainActivity
                    // and delivers this intent to that instance, which gets the refresh flag and
                    // stage id.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    finish()
                }
                else -> {
                    val title = result as String
                    loadingDialog.dismiss()
                    binding.edtTarget.isEnabled = true
                    binding.tvConfirm.isEnabled = true
                    targetTitle = title
                    // Reset before the new assessment starts.
                    isAssessOk = false
                    val runner = assessPoller
                    val runnerActivity = runner.activity
                    // The job is stored on the poller and runs in its activity's lifecycleScope,
                    // so it is cancelled when that activity is destroyed.
                    runner.job = runnerActivity.lifecycleScope.launch { EditTargetAssessCoroutine(runnerActivity, runner)() }
                }
            }
        }
    }
}

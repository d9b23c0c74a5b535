package com.brarimex.lifescript.ui.activity

import android.view.View

// kind 0 only shows the loading dialog; any other kind also resets the page to its loading state
class EditTargetLoadingUi(val activity: EditTargetActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        with(activity) {
            when (kind) {
                0 -> loadingDialog.show()
                else -> {
                    loadingDialog.show()
                    binding.group.visibility = View.GONE
                    binding.tvLockTarget.visibility = View.GONE
                    binding.switchCoreGoal.visibility = View.GONE
                    // Input and confirm stay disabled until EditTargetResultHandler (non-zero
                    // kind) re-enables them, or EditTargetLockCallback after a failure.
                    binding.edtTarget.isEnabled = false
                    binding.tvConfirm.isEnabled = false
                    binding.ivErrorIcon.visibility = View.GONE
                    binding.tvErrorMsg.visibility = View.GONE
                    binding.tvErrorTitle.visibility = View.GONE
                    binding.tvErrorBtn.visibility = View.GONE
                    // Clears the adapter's loading flag, then submits null to empty the stage list
                    // while the target reloads.
                    stageAdapter.loading = false
                    stageAdapter.submitList(null)
                    binding.clProcessing.visibility = View.GONE
                    binding.group.visibility = View.GONE
                    binding.tvLockTarget.visibility = View.GONE
                }
            }
        }
    }
}

/*
 * Prepares the user-info target page for loading. Kind 0 shows the loading dialog and hides the
 * result, lock, error and processing views. Any other kind only shows the dialog.
 */
package com.brarimex.lifescript.ui.activity

import android.view.View

// kind 0 shows the loading dialog and resets the page to its loading state; any other kind only shows the dialog
class UserInfoTargetUiTask(val activity: UserInfoTargetActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        with(activity) {
            when (kind) {
                0 -> {
                    loadingDialog.show()
                    binding.group.visibility = View.GONE
                    binding.tvLockTarget.visibility = View.GONE
                    binding.switchCoreGoal.visibility = View.GONE
                    // The target input and assess button stay disabled through this reset, so
                    // neither can be used while loading.
                    binding.edtTarget.isEnabled = false
                    binding.tvAssess.isEnabled = false
                    binding.ivErrorIcon.visibility = View.GONE
                    binding.tvErrorMsg.visibility = View.GONE
                    binding.tvErrorTitle.visibility = View.GONE
                    binding.tvErrorBtn.visibility = View.GONE
                    stageAdapter.loading = false
                    // Submitting null empties the stage list, with loading turned off, so no stale
                    // stages remain on screen.
                    stageAdapter.submitList(null)
                    binding.clProcessing.visibility = View.GONE
                    binding.group.visibility = View.GONE
                    binding.tvLockTarget.visibility = View.GONE
                }
                else -> loadingDialog.show()
            }
        }
    }
}

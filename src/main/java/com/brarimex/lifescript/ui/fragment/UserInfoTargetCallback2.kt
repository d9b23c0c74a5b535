/*
 * A no-argument callback that UserInfoTargetFragment picks by actionIndex. Index 0 schedules the
 * fragment's progress runnable to show the assessment result 500 ms later. Index 1 shows the
 * loading dialog and resets the target screen to a hidden, disabled, empty state. Any other index
 * only shows the loading dialog.
 */
package com.brarimex.lifescript.ui.fragment

import android.util.Log
import android.view.View
import androidx.camera.core.impl.DispatchRunnable
import com.brarimex.lifescript.databinding.FragmentUserinfoTargetBinding

class UserInfoTargetCallback2(val userInfoTargetFragment: UserInfoTargetFragment, private val actionIndex: Int) : Function0<Unit> {
    override fun invoke() {
        when (actionIndex) {
            0 -> {
                Log.d("UserInfoTargetFragment", "评估进度列表最后一项已完成,延迟后显示评估结果区域")
                // The runnable is kept in progressAnimator so that branch 1 can remove it before
                // it fires.
                userInfoTargetFragment.progressAnimator = DispatchRunnable(userInfoTargetFragment, 25)
                (userInfoTargetFragment.binding as FragmentUserinfoTargetBinding).root.postDelayed(userInfoTargetFragment.progressAnimator!!, 500)
            }
            1 -> {
                userInfoTargetFragment.loadingDialog.show()
                (userInfoTargetFragment.binding as FragmentUserinfoTargetBinding).apply {
                    // Removing the pending runnable first keeps the delayed result area from being
                    // shown over the reset screen.
                    userInfoTargetFragment.progressAnimator?.let { root.removeCallbacks(it) }
                    userInfoTargetFragment.progressAnimator = null
                    group.visibility = View.GONE
                    tvLockTarget.visibility = View.GONE
                    switchCoreGoal.visibility = View.GONE
                    tvAssess.isEnabled = false
                    edtTarget.isEnabled = false
                }
                userInfoTargetFragment.isLoading = false
                userInfoTargetFragment.stageAdapter.loading = false
                // Submitting null and then an empty list clears the stage adapter's current items
                // before it is given an empty one.
                userInfoTargetFragment.stageAdapter.submitList(null)
                userInfoTargetFragment.stageAdapter.submitList(emptyList())
            }
            else -> {
                userInfoTargetFragment.loadingDialog.show()
            }
        }
    }
}

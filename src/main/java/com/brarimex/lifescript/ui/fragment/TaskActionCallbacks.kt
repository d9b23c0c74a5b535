/*
 * Handles two-argument callbacks whose owner and payload mean different things in each branch.
 * Branch 0 edits an action on an ActionFragment, and every other index saves a goal task's name
 * and progress through HomeFragment's view model.
 */
package com.brarimex.lifescript.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.brarimex.data.network.response.UserAction
import com.brarimex.data.network.response.model.UserGoalTaskResp
import kotlinx.coroutines.launch

class TaskActionCallbacks(
    private val caseIndex: Int,
    private val owner: Any?,
    private val payload: Any?
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                val actionName = p1 as String
                val length = p2 as Int
                val actionId = (payload as UserAction).id.toString()
                val founder = owner as ActionFragment
                // The loading dialog is shown before the edit coroutine starts in the fragment's
                // lifecycleScope.
                founder.loadingDialog.show()
                founder.lifecycleScope.launch {
                    EditActionCoroutine(founder, actionId, actionName, length).invoke(this)
                }
            }
            else -> {
                val taskName = p1 as String
                val newProgress = p2 as Int
                val resp = owner as UserGoalTaskResp
                // The response object is changed in place before completeGoalTask, which runs
                // without a loading indicator. Its failures go to HomeFragmentCallbacks 13, which
                // that class handles in its default branch.
                resp.taskName = taskName
                resp.stageProgress = newProgress
                val fragment = payload as HomeFragment
                fragment.mainViewModel.completeGoalTask(
                    fragment.lastGoalId, resp,
                    HomeFragmentAction(fragment, 16),
                    HomeFragmentCallback(fragment, 25),
                    HomeFragmentCallback(fragment, 26),
                    HomeFragmentCallbacks(fragment, 13),
                    showLoading = false
                )
            }
        }
    }
}

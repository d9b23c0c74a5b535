/*
 * Runs the click actions for a goal's detail view on HomeFragment, picking one by caseIndex.
 * Editing takes two steps: branch 0 builds a confirmation dialog and gives it a branch-3 handler,
 * which logs the edit and launches the edit screen. The delete and complete branches start
 * coroutines in the fragment's lifecycleScope, so these coroutines are cancelled when the fragment
 * is destroyed.
 */
package com.brarimex.lifescript.ui.fragment

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.UserTargetDetail
import com.brarimex.lifescript.ui.activity.EditTargetActivity
import com.brarimex.lifescript.ui.dialog.ConfirmDialog
import kotlinx.coroutines.launch

class HomeFragmentClickHandler(
    private val fragment: HomeFragment,
    private val detail: UserTargetDetail,
    private val caseIndex: Int
) : () -> Unit {
    /**
     * Takes the same fields with detail first; branch 0 uses this order when it builds its
     * branch-3 handler.
     */
    constructor(detail: UserTargetDetail, fragment: HomeFragment, caseIndex: Int) : this(fragment, detail, caseIndex)

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val title = "温馨提示！"
                val content = "改变方向有时是必要的，但保持连贯性往往更能积累成果，请确保这次修改是您真正想要的\n\n1.每个已锁定目标每年只能修改一次，请慎重决定。\n2.新目标必须与旧目标有合理关联，差异过大将无法通过。\n3.修改后，系统会在1-2天内更新数据，您的历史记录将会保留。"
                val context = fragment.requireContext()
                ConfirmDialog(
                    context,
                    title,
                    HomeFragmentClickHandler(detail, fragment, 3),
                    content,
                    "确定修改目标"
                ).show()
            }

            1 -> {
                fragment.lifecycleScope.launch { DeleteGoalCheckCoroutine(fragment, detail).invoke(this) }
            }

            2 -> {
                fragment.lifecycleScope.launch { CompleteGoalLambda(fragment, detail).invoke() }
            }

            3 -> {
                UserActionLogger.log("确认编辑目标", "目标名=${detail.goalName}")
                val context = fragment.requireContext()
                val intent = Intent(context, EditTargetActivity::class.java)
                // EditTargetActivity receives the goal's id and name as goal_id and goal_name, and
                // it is launched through the fragment's activityLauncher.
                intent.putExtra("goal_id", detail.id)
                intent.putExtra("goal_name", detail.goalName)
                fragment.activityLauncher.launch(intent)
            }

            4 -> {
                val goalId = detail.id
                fragment.lifecycleScope.launch { DeleteGoalLambda(fragment, goalId).invoke() }
            }

            else -> {
                // Any index above 4 logs the completion and passes the goal id to
                // completeGoalCoroutine.
                UserActionLogger.log("完成目标", "目标名=${detail.goalName}")
                val goalId = detail.id
                fragment.lifecycleScope.launch { fragment.completeGoalCoroutine(goalId) }
            }
        }
    }
}

/*
 * Fetches action tips for the given emotion, health and feel through ActionFragment's
 * actionRepository and logs the returned figures. When the response carries reward text, it opens
 * RewardAnimationActivity with them. An empty reward text or an error starts nothing and is
 * written to both UserActionLogger and Logcat. A loading result is ignored.
 */
package com.brarimex.lifescript.ui.fragment

import android.content.Intent
import android.util.Log
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.ActionTipsResponse
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.lifescript.ui.activity.RewardAnimationActivity
import kotlinx.coroutines.CoroutineScope

class FetchActionTipsCoroutine(
    private val thisRef: ActionFragment,
    private val emotion: String,
    private val health: String,
    private val feel: String
) : suspend (CoroutineScope) -> Unit {

    companion object {
        /**
         * Uses the same tag as the fragment's own logging, so these lines filter together with
         * ActionFragment output.
         */
        private const val TAG = "ActionFragment"
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = thisRef.actionRepository.getActionTips(emotion, health, feel)) {
            is ApiResponse.Success -> {
                // Logcat gets six of the response fields. pursueHealthDegree, healthDegree,
                // stability and stageProgress are only passed on as extras.
                val response: ActionTipsResponse = result.data
                Log.d(TAG, "fetchActionTips Success: rewardAnimationText=${response.rewardAnimationText}")
                Log.d(TAG, "fetchActionTips Success: userGoal=${response.userGoal}")
                Log.d(TAG, "fetchActionTips Success: achieveRate=${response.achieveRate}")
                Log.d(TAG, "fetchActionTips Success: addStageProgress=${response.addStageProgress}")
                Log.d(TAG, "fetchActionTips Success: addStability=${response.addStability}")
                Log.d(TAG, "fetchActionTips Success: addPursueHealthDegree=${response.addPursueHealthDegree}")
                // 判断 rewardAnimationText 是否有值，有值才显示动画
                if (response.rewardAnimationText.isNotEmpty()) {
                    Log.d(TAG, "fetchActionTips: 准备显示奖励动画")
                    // requireContext throws when the fragment is detached, so this branch must run
                    // while ActionFragment is still attached.
                    val context = thisRef.requireContext()
                    // Ten values are passed under these exact key strings, so a key renamed here
                    // must also be renamed wherever the extras are read.
                    val intent = Intent(context, RewardAnimationActivity::class.java).apply {
                        putExtra("reward_animation_text", response.rewardAnimationText)
                        putExtra("user_goal", response.userGoal)
                        putExtra("achieve_rate", response.achieveRate)
                        putExtra("pursue_health_degree", response.pursueHealthDegree)
                        putExtra("add_stage_progress", response.addStageProgress)
                        putExtra("add_stability", response.addStability)
                        putExtra("add_pursue_health_degree", response.addPursueHealthDegree)
                        putExtra("health_degree", response.healthDegree)
                        putExtra("stability", response.stability)
                        putExtra("stage_progress", response.stageProgress)
                    }
                    context.startActivity(intent)
                } else {
                    // Skipping the animation is recorded twice, as a Logcat warning and in
                    // UserActionLogger.
                    Log.w(TAG, "fetchActionTips: rewardAnimationText 为空，不显示动画")
                    UserActionLogger.log("[$TAG]fetchActionTips: rewardAnimationText 为空，不显示动画")
                }
            }
            is ApiResponse.Error -> {
                UserActionLogger.log("[$TAG]fetchActionTips Error: ${result.message}")
                Log.e(TAG, "fetchActionTips Error: ${result.message}")
            }
            is ApiResponse.Loading -> {}
        }
    }
}

/*
 * Turns three different load results into one Function1, choosing the branch by a type code fixed
 * at construction: 0 puts an area on the edit activity, 1 fills the home fragment from a goal
 * detail and redraws it, and any other value navigates from the flag fragment to the target page.
 * Target and callback are kept as Any and cast per branch.
 */
package com.brarimex.lifescript.ui.activity

import android.os.Bundle
import android.util.Log
import androidx.navigation.fragment.findNavController
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.response.model.Area
import com.brarimex.data.network.response.model.toGoalStageRespList
import com.brarimex.data.network.response.model.UserTargetDetail
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.fragment.HomeFragment
import com.brarimex.lifescript.ui.fragment.UserInfoFlagFragment
import com.brarimex.uikit.base.BaseFragment

// type 0: area loaded on the edit page; 1: target detail loaded on the home page;
// other: navigate from the flag page to the target page
class ActivityModeCallback private constructor(
    private val type: Int,
    private val target: Any,
    private val flag: Boolean,
    private val callback: Any?,
) : Function1<Any?, Any> {

    /**
     * Always yields type 0; flag decides whether the activity's loading dialog is dismissed when
     * the area arrives.
     */
    constructor(activity: EditUserInfoActivity, flag: Boolean, callback: Function1<Area, Unit>?) :
            this(0, activity, flag, callback)

    /**
     * The caller picks the type, so it must match the fragment and callback kind: a HomeFragment
     * with a no-argument callback needs 1, or the casts in invoke fail.
     */
    constructor(fragment: BaseFragment<*>, callback: Any?, flag: Boolean, type: Int) :
            this(type, fragment, flag, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val area = p1 as Area
                val activity = target as EditUserInfoActivity
                activity.area = area
                if (flag) {
                    activity.loadingDialog.dismiss()
                }

                // The area is stored on the activity before the callback runs, so the callback can
                // read activity.area.
                val cb = callback as Function1<Area, Unit>?
                cb?.invoke(area)
            }
            1 -> {
                val detail = p1 as UserTargetDetail
                val fragment = target as HomeFragment
                val id = detail.id
                fragment.lastGoalId = id
                fragment.currentTargetDetail = detail
                fragment.lastStageInfo = detail.stageInfo
                val model = fragment.mainViewModel
                UserCache.saveLastViewedGoalId(detail.id)

                // A null stageIndex yields an empty stage list; otherwise it is converted with the
                // goal id widened to Long.
                val goalStageList = detail.stageIndex
                    ?.let { it.toGoalStageRespList(detail.id.toLong()) }
                    ?: emptyList()
                Log.d("HomeFragment", "detail() 从 UserTargetDetail 获取阶段数据, goalStageList.size=${goalStageList.size}")
                fragment.loadingDialog.dismiss()

                // The callback runs after the dialog is dismissed but before the summary and task
                // list are redrawn.
                val cb = callback as (() -> Unit)?
                cb?.invoke()

                val binding = fragment.binding
                fragment.updateSummary(detail, goalStageList, flag)
                fragment.updateTaskList(detail)
            }
            else -> {
                val assessTaskNo = p1 as String
                val fragment = target as UserInfoFlagFragment
                fragment.loadingDialog.dismiss()
                fragment.findNavController().navigate(R.id.action_flag_to_target, Bundle().apply {
                    val name = callback as String
                    if (name.isNotEmpty()) {
                        val selected = fragment.selectedTarget
                        if (selected != null) {
                            // With flag set, -1 replaces the selected target's id; with an empty
                            // name or no selected target, target_id is not put at all.
                            putInt("target_id", if (flag) -1 else selected.id)
                        }
                    }
                    putString("target_name", name)
                    putString("assessTaskNo", assessTaskNo)
                })
            }
        }
    }
}

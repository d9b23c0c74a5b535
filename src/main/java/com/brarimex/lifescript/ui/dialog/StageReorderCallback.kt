/*
 * A drag-move callback that marks the dialog as having unsaved reorder changes. It also keeps
 * currentStageIndex on the same stage by matching stageIndex between the list before the move
 * (prev) and the reordered stages.
 */
package com.brarimex.lifescript.ui.dialog

import android.util.Log
import com.brarimex.data.network.response.model.GoalStageResp

/**
 * 处理阶段重新排序后的回调
 */
internal class StageReorderCallback(
    private val dialog: ProgressDetailDialog,
    private val prev: List<GoalStageResp>?,
    private val stages: List<GoalStageResp>
) : (Int, Int) -> Unit {
    override fun invoke(fromIndex: Int, toIndex: Int) {
        Log.d("ProgressDetailDialog", "项目移动: $fromIndex -> $toIndex")
        // 重新排序后标记为有变化
        dialog.hasDragChanges = true
        // 同步更新当前阶段索引
        val prevArr = prev
        val prevCurrent = prevArr?.getOrNull(dialog.currentStageIndex)
        // For example, if current index 0 pointed to the stage with stageIndex 5 in prev, and that
        // stage now sits at position 2, the index becomes 2. With no match, it is left unchanged.
        val newIndex = stages.indexOfFirst { it.stageIndex == prevCurrent?.stageIndex }
        if (newIndex >= 0) {
            Log.d("ProgressDetailDialog", "拖拽后当前阶段索引更新: ${dialog.currentStageIndex} -> $newIndex")
            dialog.currentStageIndex = newIndex
        }
    }
}

/*
 * Builds one batch-edit request per goal stage after rewriting each stage's range so the stages
 * split 0 to 100 evenly in list order. fromList first calls recalcStageRanges, which mutates the
 * given GoalStageResp objects in place, then copies each into a request carrying the supplied
 * goalId.
 */
package com.brarimex.data.network.request

import com.brarimex.data.network.response.model.GoalStageResp

/**
 * 目标分段区间批量编辑请求
 */
data class GoalStageBatchUpdateRequest(

    /** 分段id */
    val id: Long?,

    /** 目标ID */
    val goalId: Long?,

    /** 分段名称 */
    val stageName: String?,

    /** 分段类型 */
    val stageType: Int?,

    /** 分段序号 */
    val stageIndex: Int?,

    /** 分段描述 */
    val stageDesc: String?,

    /** 分段开始值 */
    val stageBeginValue: Double?,

    /** 分段结束值 */
    val stageEndValue: Double?,

    /** 颜色 */
    val color: String?
) {
    companion object {

        /**
         * 从目标分段列表自动生成批量编辑请求，生成顺序与传入列表顺序一致。
         */
        fun fromList(
            goalId: Long,
            stages: List<GoalStageResp>
        ): List<GoalStageBatchUpdateRequest> {
            // Must run before mapping so the copied begin and end values are the recomputed ones.
            recalcStageRanges(stages)
            // stageIndex is the zero-based list position, replacing whatever index the stage held.
            return stages.mapIndexed { index, it ->
                GoalStageBatchUpdateRequest(
                    id = it.id,
                    goalId = goalId,
                    stageName = it.stageName,
                    stageType = it.stageType,
                    stageIndex = index,
                    stageDesc = it.stageDesc,
                    stageBeginValue = it.stageBeginValue,
                    stageEndValue = it.stageEndValue,
                    color = it.color
                )
            }
        }

        /**
         * 根据目标分段的数量，获取合计 100 且无间隔的分段的区间。  
         * 例如：  
         * - 2 段：0~50、50~100  
         * - ...  
         * - 20 段：0~5、5~10、...、95~100
         */
        fun recalcStageRanges(stages: List<GoalStageResp>): List<GoalStageResp> {
            val count = stages.size
            if (count == 0) return stages
            // With 3 stages unit is 100/3, giving 0–33.33, 33.33–66.67, 66.67–100; the empty check
            // above prevents dividing by zero.
            val unit = 100.0 / count
            stages.forEachIndexed { index, stage ->
                stage.stageBeginValue = index * unit
                stage.stageEndValue = (index + 1) * unit
            }
            return stages
        }

    }
}

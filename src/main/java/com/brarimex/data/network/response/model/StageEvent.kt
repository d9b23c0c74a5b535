/*
 * One goal stage event: nullable details plus optional goal fields defaulting to null, with
 * display flags and label derived only from eventType. Both flags are true only for types 2, 3 and
 * 4.
 */
package com.brarimex.data.network.response.model

// 阶段完整事件数据类
data class StageEvent(
    val eventType: Int,           // 0.进行中 1.创建 2.进入 3.升级 4.后退 5.已完成
    val eventTime: Long?,         // 触发时间
    val stageIndex: Int?,         // 阶段索引
    val stageName: String?,       // 阶段名
    val stageDesc: String?,       // 本段描述
    val progressDelta: Double?,   // 进度变化量
    val aiSummary: String?,
    val aiChangeReason: String?,
    val aiNotes: String?,
    val goalTips: String? = null,  // 目标提示信息
    val goalName: String? = null,
    val expectCompleteDays: Int? = null,
    val initialAchieveRate: Double? = null,
    val assessReason: String? = null
) {
    // 检测方法：判断是否显示阶段定义
    val showStageDef: Boolean
        get() = eventType in listOf(2,3,4)

    // 检测方法：判断是否显示阶段描述
    val showStageDesc: Boolean
        get() = eventType in listOf(2,3,4)

    // 辅助属性：事件类型对应的中文标签
    val eventLabel: String
        get() = when(eventType) {
            0 -> "进行中...."
            1 -> "创建目标"
            // Types 2 to 4 show stageIndex, falling back to 1 when null, e.g. type 3 with index 4
            // gives 升级到第4阶段.
            2 -> buildString { append("第"); append(stageIndex ?: 1); append("阶段") }
            3 -> buildString { append("升级到第"); append(stageIndex ?: 1); append("阶段") }
            4 -> buildString { append("后退到第"); append(stageIndex ?: 1); append("阶段") }
            // Types outside 0–5 fall through to an empty label.
            5 -> "完成目标"
            else -> ""
        }
}

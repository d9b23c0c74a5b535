/*
 * A callback for a newly added stage that only writes a debug log. Type 0 logs the name,
 * description and color, and any other type logs just the name.
 */
package com.brarimex.lifescript.ui.dialog

import android.util.Log

/**
 * 处理新增阶段成功后的日志记录
 */
internal class StageAddedLogAction(private val type: Int) : (String, String, String) -> Unit {
    override fun invoke(stageName: String, stageDesc: String, color: String) {
        when (type) {
            0 -> Log.d("ProgressDetailDialog", "新增阶段完成: $stageName, $stageDesc, $color")
            else -> Log.d("ProgressDetailDialog", "新增阶段成功: $stageName")
        }
    }
}

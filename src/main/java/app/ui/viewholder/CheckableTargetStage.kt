/*
 * Pairs a target stage item with a mutable checked flag; toString prints both.
 */
package app.ui.viewholder

import com.brarimex.data.network.response.model.TargetStageItem

// 目标阶段，封装数据和状态
data class CheckableTargetStage(
    val item: TargetStageItem,
    var checked: Boolean = false
) {
    override fun toString(): String = "TargetStage(item=$item, isChecked=$checked)"
}

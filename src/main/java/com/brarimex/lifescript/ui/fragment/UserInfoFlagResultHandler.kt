/*
 * Delivers a loaded result to UserInfoFlagFragment: kind 0 treats it as a whole TargetList, and
 * any other kind treats it as one chosen TargetListItem.
 */
package com.brarimex.lifescript.ui.fragment

import com.brarimex.data.network.response.model.TargetList
import com.brarimex.data.network.response.model.TargetListItem

class UserInfoFlagResultHandler(
    private val fragment: UserInfoFlagFragment,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(
        result: Any
    ) {
        if (kind == 0) {
            // 第一个处理函数的处理逻辑
            fragment.setTargetList(result as TargetList)
        } else {
            // 第二个处理函数的处理逻辑
            fragment.selectedTarget = (result as TargetListItem)
            fragment.binding.tvTarget.text = (result).goalName
            fragment.binding.edtTarget.setText((result).goalName)
        }
    }
}

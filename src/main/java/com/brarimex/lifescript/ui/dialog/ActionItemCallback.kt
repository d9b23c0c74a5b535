package com.brarimex.lifescript.ui.dialog

import com.brarimex.data.network.response.ActionItemResponse

/**
 * 行动项回调
 *
 * type 为 0 时关闭弹窗后分发选中项，否则直接分发
 * */
class ActionItemCallback(
    private val owner: AddActionDialog,
    private val type: Int
) : (ActionItemResponse) -> Unit {

    override fun invoke(item: ActionItemResponse) {
        when (type) {
            0 -> {
                // Dismissed first, so onItemClick runs with the dialog already closed.
                owner.dismiss()
                owner.onItemClick(item)
            }

            else -> owner.onAddClick(item)
        }
    }
}

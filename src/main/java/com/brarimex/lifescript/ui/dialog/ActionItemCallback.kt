package com.brarimex.lifescript.ui.dialog

import com.brarimex.data.network.response.ActionItemResponse

/**
 * 行动项回调
 *
 * type 为 0 时关闭弹窗后分发选中项，否则直接分发
 * */
class ActionItemCallback(
    private val owner: ActionItemDialog,
    private val type: Int
) : (ActionItemResponse) -> Unit {

    override fun invoke(item: ActionItemResponse) {
        when (type) {
            0 -> {
                // Dismissed first, so onSelect runs with the dialog already closed.
                owner.dismiss()
                owner.onSelect(item)
            }

            else -> owner.onAction(item)
        }
    }
}

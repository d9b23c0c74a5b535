/*
 * Fetches the actions available at a priority and, when any exist, opens an AddActionDialog with
 * the caller's title and fills its adapter with them. The dialog and its two callbacks share one
 * Ref holder. The callbacks are built before the dialog exists, so the holder is filled right
 * after construction and read only when a callback runs. An error dismisses the loading dialog and
 * toasts the server message; an empty list shows a toast and opens nothing.
 */
package com.brarimex.lifescript.ui.fragment

import com.brarimex.data.network.response.ActionItemResponse
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.lifescript.ui.dialog.AddActionDialog
import common.ActionDialogStyle
import util.ToastHelper
import kotlin.jvm.internal.Ref

suspend fun ActionFragment.queryActionList(actionPriority: Int, title: String, isCoreAction: Boolean) {
    when (val result = actionRepository.queryActionList(actionPriority)) {
        is ApiResponse.Success -> {
            loadingDialog.dismiss()
            if (result.data.isEmpty()) {
                ToastHelper.showToast("没有可添加的行动", false)
            } else {
                // 对话框引用，供回调在对话框创建后读取
                val dlg = Ref.ObjectRef<Any?>()

                val addActionDialog = com.brarimex.lifescript.ui.dialog.AddActionDialog(
                    requireContext(),
                    title,
                    ActionDialogStyle(10),
                    AddActionCallback(
                        this,
                        actionPriority,
                        dlg
                    ),
                    ShowActionDialogCallback(
                        this,
                        result,
                        actionPriority,
                        dlg,
                        isCoreAction
                    )
                )
                // Must be set before any callback runs, since ShowActionDialogCallback throws
                // while the holder is still null.
                dlg.element = addActionDialog

                addActionDialog.show()

                // 更新 adapter 数据
                @Suppress("UNCHECKED_CAST")
                val actions = (result.data) as List<ActionItemResponse>
                (dlg.element as AddActionDialog).adapter.items.apply {
                    // Clearing before adding makes the adapter hold exactly this response's
                    // actions.
                    clear()
                    addAll(actions)
                }
                (dlg.element as AddActionDialog).adapter.notifyDataSetChanged()
            }
        }

        is ApiResponse.Error -> {
            loadingDialog.dismiss()
            ToastHelper.showToast(result.message, false)
        }

        is ApiResponse.Loading -> {
        }
    }
}

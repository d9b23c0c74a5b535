/*
 * Opens an ActionEditDialog from the add-action flow and wires its confirm step to
 * AddActionConfirmCallback. That callback receives the fragment, the last fetched action, the
 * priority, the add dialog and the core flag.
 */
package com.brarimex.lifescript.ui.fragment

import com.brarimex.data.network.response.ActionItemResponse
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.lifescript.ui.activity.AppLazyProvider
import com.brarimex.lifescript.ui.dialog.ActionEditDialog
import com.brarimex.lifescript.ui.dialog.AddActionDialog
import kotlin.jvm.internal.Ref

// 普通回调 lambda
internal class ShowActionDialogCallback(
    private val fragment: ActionFragment,
    private val success: ApiResponse.Success<*>,
    private val actionPriority: Int,
    private val dialogRef: Ref.ObjectRef<Any?>,
    private val isCoreAction: Boolean
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val actionList = success.data as List<ActionItemResponse>
        // Reads the dialog stored in the shared holder after construction; a null holder throws,
        // the same way a lateinit access does.
        val addActionDialog = (dialogRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property dialog has not been initialized")) as AddActionDialog
        // One provider instance goes to both the confirm callback and the dialog's lambda, so they
        // share it.
        val actionFactory = AppLazyProvider(8)
        
        // lastOrNull passes null when the fetched list is empty.
        val editDialog = ActionEditDialog(
            fragment.requireContext(),
            AddActionConfirmCallback(
                fragment,
                actionList.lastOrNull(),
                actionPriority,
                actionFactory,
                addActionDialog,
                isCoreAction
            ),
            { actionFactory() }
        )
        editDialog.show()
    }
}

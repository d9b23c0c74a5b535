/*
 * Handles the choice of an action in the add-action dialog: logs the action id and the fixed
 * priority, shows the fragment's loading dialog, then runs addActionCoroutine in the fragment's
 * lifecycle scope. It also passes a callback built from the shared dialog reference, which is read
 * only when that callback runs.
 */
package com.brarimex.lifescript.ui.fragment

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.network.response.ActionItemResponse
import com.brarimex.lifescript.ui.activity.AdapterClickCallback as SelectTargetAdapterFactory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

// 普通回调 lambda
internal class AddActionCallback(
    private val fragment: ActionFragment,
    private val priority: Int,
    private val dialogRef: Ref.ObjectRef<Any?>
) : (ActionItemResponse) -> Unit {
    override fun invoke(action: ActionItemResponse) {
        val actionId = action.id.toString()
        val actionPriority = priority
        val showEditDialog = SelectTargetAdapterFactory(dialogRef, 14)

        Log.d("ActionFragment", "addAction(), actionId=$actionId, actionPriority=$actionPriority")

        fragment.loadingDialog.show()
        // lifecycleScope is cancelled when the fragment's lifecycle is destroyed, so the request
        // stops with it.
        fragment.lifecycleScope.launch {
            fragment.addActionCoroutine(actionId, actionPriority) { showEditDialog() }
        }
    }
}

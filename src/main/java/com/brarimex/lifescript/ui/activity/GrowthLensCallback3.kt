package com.brarimex.lifescript.ui.activity

import androidx.lifecycle.viewModelScope
import com.brarimex.data.network.response.model.DynamicItem
import com.brarimex.lifescript.viewmodel.DeleteLensAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.media.LoginRedirector
import util.showToast2

// type 0, 1, 2: request failed; other: an item was chosen and is handed to the view model
class GrowthLensCallback3(
    private val activity: GrowthLensActivity,
    private val type: Int,
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?) {
        // p1 must be an Int for every type, the item branch included.
        val code = p1 as Int
        when (type) {
            0, 1, 2 -> {
                val msg = p2 as String
                activity.loadingDialog.dismiss()
                showToast2(msg, true)
                if (code == 401) {
                    LoginRedirector.redirect(activity)
                }
            }
            else -> {
                val dynamic = p2 as DynamicItem
                val vm = activity.viewModel.value
                val id = dynamic.id
                // The delete call reports start through action type 4, success through result type
                // 2, and failure back through this class as type 1.
                val onStart = GrowthLensAction(activity, 4)
                val onSuccess = GrowthLensResultCallback(activity, 2)
                val onFail = GrowthLensCallback3(activity, 1)
                @Suppress("UNCHECKED_CAST")
                vm.viewModelScope.launch(
                    block = DeleteLensAction(onStart, vm, id, onSuccess, onFail, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}

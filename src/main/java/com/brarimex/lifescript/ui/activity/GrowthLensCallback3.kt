/*
 * Handles results for the growth lens screen as a two-argument function. Types 0 to 2 report a
 * failed request, and any other type starts deleting the chosen item through the view model. The
 * delete chain reuses sibling callbacks, with this class at type 1 as its failure handler.
 */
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
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0, 1, 2 -> {
                val code = p1 as Int
                val msg = p2 as String
                activity.loadingDialog.dismiss()
                showToast2(msg, true)
                // A 401 code also redirects to login after the toast.
                if (code == 401) {
                    LoginRedirector.redirect(activity)
                }
            }
            else -> {
                // The list adapter hands on (item, position).
                val dynamic = p1 as DynamicItem
                val vm = activity.viewModel
                val id = dynamic.id
                val onStart = { GrowthLensCallback(activity, 4)(); Unit }
                val onSuccess = GrowthLensCallback2(activity, 2)
                val onFail = GrowthLensCallback3(activity, 1)
                // The delete runs in the view model's scope, so its lifetime is tied to the view
                // model rather than this call; the start, success and failure handlers are built
                // before launch.
                vm.viewModelScope.launch {
                    DeleteLensAction(onStart, vm, id, onSuccess, onFail).run()
                }
            }
        }
    }
}

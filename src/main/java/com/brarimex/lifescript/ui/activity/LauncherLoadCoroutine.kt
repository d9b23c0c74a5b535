/*
 * Launches a coroutine on the view model's scope using the IO dispatcher, and that coroutine
 * builds LoadUserCacheLambda with the model. invoke returns without waiting, and the work follows
 * the view model's lifetime.
 */
package com.brarimex.lifescript.ui.activity

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.brarimex.lifescript.viewmodel.LoadUserCacheLambda

class LauncherLoadCoroutine(
    private val activity: LauncherActivity,
) {
    public suspend operator fun invoke() {
        val model = this.activity.viewModel
        // Starts LoadUserCacheLambda in the view model's scope.
        model.viewModelScope.launch(Dispatchers.IO) {
            LoadUserCacheLambda(model)
        }
    }
}

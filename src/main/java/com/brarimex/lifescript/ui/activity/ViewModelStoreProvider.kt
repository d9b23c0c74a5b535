package com.brarimex.lifescript.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Supplies the activity's [ViewModelStore] to a `viewModels()` delegate. */
class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * Reads the store on each call rather than keeping one from construction.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

/*
 * Returns the given activity's ViewModelStore each time it is invoked, so view models resolved
 * through it are scoped to that activity.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProviderB(private val receiver: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return receiver.viewModelStore
    }
}

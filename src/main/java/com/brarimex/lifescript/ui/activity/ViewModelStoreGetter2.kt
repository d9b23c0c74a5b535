/*
 * Returns the activity's ViewModelStore on each call, for use as a lazy store producer.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

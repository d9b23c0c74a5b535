/*
 * Returns the activity's ViewModelStore, which is read on each invocation rather than captured at
 * construction.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class WebViewModelStoreProducer(
    val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

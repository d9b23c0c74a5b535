/*
 * Returns the activity's default ViewModelProvider.Factory, which is read from the activity anew
 * each time this is invoked.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory(
    val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

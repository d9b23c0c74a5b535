/*
 * Returns the activity's default ViewModelProvider.Factory on each call, read from the activity at
 * that moment rather than captured at construction.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentActivityFactoryLambda(private val viewModelsActivity: ComponentActivity) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return this.viewModelsActivity.defaultViewModelProviderFactory
    }
}

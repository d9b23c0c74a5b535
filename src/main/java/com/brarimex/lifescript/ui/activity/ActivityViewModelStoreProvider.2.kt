/*
 * Hands out the activity's current ViewModelStore on each call, so view models built with it are
 * held in that activity's store.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

public class ActivityViewModelStoreProvider(private val thisViewModels: ComponentActivity) : Lambda<ViewModelStore>(0),
    () -> ViewModelStore { override fun invoke(): ViewModelStore { return this.thisViewModels.viewModelStore } }

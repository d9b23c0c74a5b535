/*
 * Supplies CreationExtras for view model creation: the given producer's result when the producer
 * exists and returns non-null, otherwise the activity's default extras.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(private val extrasProducer: Function0<CreationExtras>?, private val viewModelsActivity: ComponentActivity) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return this.extrasProducer?.invoke() ?: this.viewModelsActivity.defaultViewModelCreationExtras
    }
}

/*
 * Returns the caller's creation extras when a producer is given and yields non-null, otherwise the
 * activity's default ViewModel creation extras.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProducerLambda(
        private val extrasProducer: (() -> CreationExtras?)?,
        private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

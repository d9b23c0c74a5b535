/*
 * Supplies CreationExtras for view model creation. The producer's result is used only when both
 * the producer and its result are non-null; otherwise the activity's default extras are returned.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ComponentCreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = this.extrasProducer
        if (producer != null) {
            producer.invoke()?.let { return it }
        }
        return this.activity.defaultViewModelCreationExtras
    }
}

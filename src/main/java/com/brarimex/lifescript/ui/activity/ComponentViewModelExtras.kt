/*
 * Supplies CreationExtras for a ViewModel lookup. It returns the producer's result when the
 * producer gives one. A null producer, or a producer that returns null, falls back to the
 * activity's default extras, so the result is never null.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ComponentViewModelExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        val extras = if (extrasProducer != null) {
            extrasProducer.invoke()
                ?: activity.defaultViewModelCreationExtras
        } else {
            null
        }
        return extras ?: activity.defaultViewModelCreationExtras
    }

}

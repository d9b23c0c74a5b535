/*
 * Returns the producer's CreationExtras when a producer is given, and otherwise the activity's
 * defaults. The producer's return type is non-null, so only a missing producer triggers the
 * fallback.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        this.extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

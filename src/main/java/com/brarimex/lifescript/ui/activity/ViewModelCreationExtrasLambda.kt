/*
 * Supplies CreationExtras for view model creation. The producer's result is returned when both the
 * producer and its result are non-null; otherwise the activity's default extras are used.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public final class ViewModelCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        if (this.extrasProducer != null) {
            val result = this.extrasProducer.invoke()
            result?.let { return it }
        }
        return activity.defaultViewModelCreationExtras
    }
}

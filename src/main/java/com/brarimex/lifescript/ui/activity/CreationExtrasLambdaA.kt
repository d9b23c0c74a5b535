/*
 * Supplies view-model creation extras, taking them from the given producer when one is passed and
 * from the activity's defaults when the producer is null.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasLambdaA(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

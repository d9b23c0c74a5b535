/*
 * Supplies CreationExtras, using extrasProducer when it is present and returns a value; otherwise
 * it falls back to the activity's default view model creation extras.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class PayPlanViewModelExtras(
    val extrasProducer: (() -> CreationExtras)?,
    val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

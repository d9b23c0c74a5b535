/*
 * Yields CreationExtras on each invoke for building an activity's view models, preferring the
 * given producer.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * A null extrasProducer means the activity's defaultViewModelCreationExtras is returned instead.
 */
public class ActivityCreationExtrasLazy(private val extrasProducer: (() -> CreationExtras)?, private val thisViewModels: ComponentActivity) : Lambda<CreationExtras>(0),
    () -> CreationExtras { override fun invoke(): CreationExtras { val producer = this.extrasProducer; return producer?.invoke() ?: this.thisViewModels.defaultViewModelCreationExtras } }

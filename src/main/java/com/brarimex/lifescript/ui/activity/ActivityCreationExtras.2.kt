/*
 * Supplies CreationExtras for an activity's view models, taking them from a caller's producer when
 * one is given.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * The activity's default extras are used only when extrasProducer is null.
 */
public class ActivityCreationExtras(private val extrasProducer: (() -> CreationExtras)?, private val thisViewModels: ComponentActivity) : Lambda<CreationExtras>(0),
    () -> CreationExtras { override fun invoke(): CreationExtras { val producer = this.extrasProducer; return producer?.invoke() ?: this.thisViewModels.defaultViewModelCreationExtras } }

/*
 * Acts as a zero-argument function, so it can be handed over wherever a producer lambda is
 * expected. Each call asks the activity again, so nothing is cached here.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 为 ComponentActivity 的 ViewModel 提供 CreationExtras：优先使用 extrasProducer 的结果，为空时使用 Activity 的默认值
 */
class ActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?,
                                     private val thisViewModels: ComponentActivity) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            // A given producer that returns null still falls back, so callers never receive null.
            return extrasProducer.invoke() ?: thisViewModels.defaultViewModelCreationExtras
        } else {
            return thisViewModels.defaultViewModelCreationExtras
        }
    }
}

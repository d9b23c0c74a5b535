/*
 * Produces CreationExtras for view model creation, preferring a caller-supplied producer over the
 * host activity's default extras.
 */
package com.brarimex.lifescript.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// 委托属性转换而成的 lambda
internal class ActivityExtrasLambda(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity fallback is used only when no producer was given; requireActivity throws if
        // the fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

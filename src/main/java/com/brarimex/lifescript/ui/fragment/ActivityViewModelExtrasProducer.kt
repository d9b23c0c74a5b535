/*
 * Supplies ViewModel creation extras from an optional producer, or else from the hosting
 * activity's defaults.
 */
package com.brarimex.lifescript.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val function = extrasProducer
        val extras = function?.invoke()
        // A missing producer and a null result both fall through to requireActivity.
        if (extras != null) return extras
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

/*
 * Supplies CreationExtras for creating a ViewModel: the given producer's result when one is set,
 * otherwise the host activity's default extras, fetched through requireActivity at call time.
 */
package com.brarimex.lifescript.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?:
        thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}

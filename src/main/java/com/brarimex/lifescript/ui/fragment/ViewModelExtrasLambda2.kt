/*
 * Yields CreationExtras for a view model. It uses the supplied producer when one is given, else
 * the owner's default extras if it has a default factory, else CreationExtras.Empty.
 */
package com.brarimex.lifescript.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// 委托属性转换而成的 lambda
internal class ViewModelExtrasLambda2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading ownerDelegate.value resolves the lazy owner on first use.
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let {
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
    }
}

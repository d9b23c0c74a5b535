/*
 * Returns CreationExtras from the given producer if present. Otherwise it uses the lazily resolved
 * owner's defaults when that owner supplies a default factory, and falls back to
 * CreationExtras.Empty.
 */
package com.brarimex.lifescript.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// 委托属性转换而成的 lambda
internal class ViewModelExtrasWithOwnerLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An owner without a default factory yields empty extras rather than failing.
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let {
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
    }
}

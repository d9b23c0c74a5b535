/*
 * Supplies the ViewModel factory for a lazily resolved store owner. It uses the owner's own
 * default factory when the owner provides one, and otherwise the fragment's default factory.
 * Reading ownerDelegate.value here forces the lazy owner the first time a factory is requested.
 */
package com.brarimex.lifescript.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider2(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelProviderFactory
        } else {
            return thisViewModels.defaultViewModelProviderFactory
        }
    }
}

/*
 * Supplies the view model store of the lazily resolved owner, resolving the owner on the first
 * call.
 */
package com.brarimex.lifescript.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * viewModels() 委托的 storeProducer lambda
 */
class ViewModelStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

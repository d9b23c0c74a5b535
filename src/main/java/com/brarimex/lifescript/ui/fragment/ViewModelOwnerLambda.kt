/*
 * Calls ownerProducer and casts its result; a value that is not a ViewModelStoreOwner throws
 * ClassCastException.
 */
package com.brarimex.lifescript.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * viewModels() 委托的 ownerProducer lambda
 */
class ViewModelOwnerLambda(private val ownerProducer: () -> Any) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

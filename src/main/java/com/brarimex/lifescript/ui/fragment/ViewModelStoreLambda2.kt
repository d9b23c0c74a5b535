/*
 * Returns the view model store of the lazily resolved owner; the first call forces the Lazy to
 * produce that owner.
 */
package com.brarimex.lifescript.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// 委托属性转换而成的 lambda
internal class ViewModelStoreLambda2(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

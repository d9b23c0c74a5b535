/*
 * Forwards each call to the wrapped owner producer and returns whatever ViewModelStoreOwner it
 * yields.
 */
package com.brarimex.lifescript.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

// 委托属性转换而成的 lambda
internal class ViewModelOwnerLambda2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}

/*
 * Calls the wrapped owner lambda on every invoke, without caching its result.
 */
package com.brarimex.lifescript.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer<VM : ViewModelStoreOwner>(private val ownerProducer: () -> VM) : () -> VM {
    override fun invoke(): VM {
        return ownerProducer()
    }
}

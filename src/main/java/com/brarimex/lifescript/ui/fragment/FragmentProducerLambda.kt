/*
 * Returns the held fragment each time it is invoked.
 */
package com.brarimex.lifescript.ui.fragment

import androidx.fragment.app.Fragment

/**
 * viewModels() 委托的 producer lambda
 */
class FragmentProducerLambda(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}

/*
 * Returns the wrapped fragment unchanged on every call, as a fragment-producing lambda.
 */
package com.brarimex.lifescript.ui.fragment

import androidx.fragment.app.Fragment

// 委托属性转换而成的 lambda
internal class FragmentOwnerLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

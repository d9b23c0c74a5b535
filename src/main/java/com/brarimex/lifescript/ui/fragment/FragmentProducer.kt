/*
 * Always returns the fragment given at construction, never a new one.
 */
package com.brarimex.lifescript.ui.fragment

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

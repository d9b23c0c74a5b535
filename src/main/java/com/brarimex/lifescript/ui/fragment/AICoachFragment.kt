/*
 * Supplies the inflated FragmentAiBinding to its generic base class and receives a Logger by Hilt
 * field injection, and it sets up no other view state.
 */
package com.brarimex.lifescript.ui.fragment

import com.brarimex.lifescript.databinding.FragmentAiBinding
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AICoachFragment : Hilt_AICoachFragment<FragmentAiBinding>() {
    
    @Inject
    lateinit var logger: Logger
    
    override fun getViewBinding() = FragmentAiBinding.inflate(layoutInflater)
    
    override fun onViewCreated() {
    }

}

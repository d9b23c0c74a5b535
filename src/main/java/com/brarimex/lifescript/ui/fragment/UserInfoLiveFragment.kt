/*
 * Shows an intro page that hides the back button, plays an animated guide curve, and navigates to
 * the flag page when Continue is tapped.
 */
package com.brarimex.lifescript.ui.fragment

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.FragmentUserinfoLiveBinding
import com.brarimex.logger.interfaces.Logger
import com.brarimex.uikit.ext.apng
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UserInfoLiveFragment : Hilt_UserInfoLiveFragment<FragmentUserinfoLiveBinding>() {
    @Inject
    lateinit var logger: Logger

    override fun onViewCreated() {
        binding.ivBack.isVisible = false
        // Continue goes on to the flag page
        binding.tvContinue.setOnClickListener { findNavController().navigate(R.id.action_live_to_flag) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the animation restarts each time the page comes back to the
        // foreground.
        binding.ivCurve.apng("guide_line.png", 1)
    }

    override fun getViewBinding() = FragmentUserinfoLiveBinding.inflate(layoutInflater)
}

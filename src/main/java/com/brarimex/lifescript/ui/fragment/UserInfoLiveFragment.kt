package com.brarimex.lifescript.ui.fragment

import androidx.core.view.isVisible
import androidx.navigation.b_2
import com.brarimex.lifescript.databinding.FragmentUserinfoLiveBinding
import com.brarimex.logger.interfaces.Logger
import com.brarimex.uikit.ext.apng
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UserInfoLiveFragment : BaseFragment<FragmentUserinfoLiveBinding>() {
    @Inject
    lateinit var logger: Logger

    override fun onViewCreated() {
        binding.ivBack.isVisible = false
        binding.tvContinue.setOnClickListener(b_2(this, 26))
    }

    override fun onResume() {
        super.onResume()
        // Started in onResume so the animation plays again each time the page returns to the
        // foreground.
        binding.ivCurve.apng("guide_line.png", 1)
    }

    override fun getViewBinding() = FragmentUserinfoLiveBinding.inflate(layoutInflater)
}

package com.brarimex.lifescript.ui.activity

import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import com.brarimex.lifescript.databinding.ActivityUserinfoBinding
import com.brarimex.lifescript.viewmodel.UserInfoViewModel
import com.brarimex.logger.interfaces.Logger
import javax.inject.Inject

@AndroidEntryPoint
class UserInfoActivity : Hilt_UserInfoActivity<ActivityUserinfoBinding>() {

    companion object {
        /**
         * A coach id equal to this value means no coach.
         */
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var logger: Logger

    // Created here so the onboarding fragments share it through activityViewModels
    private val viewModel by viewModels<UserInfoViewModel>()

    override fun getViewBinding(): ActivityUserinfoBinding {
        return ActivityUserinfoBinding.inflate(layoutInflater)
    }

    override fun onCreated() {
        // The pages (live → flag → target) come from the navigation graph in the layout.
        logger.d("onCreated()")
    }
}

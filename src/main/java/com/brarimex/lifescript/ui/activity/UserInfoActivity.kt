package com.brarimex.lifescript.ui.activity

import androidx.activity.viewModels
import com.brarimex.lifescript.databinding.ActivityUserinfoBinding
import com.brarimex.lifescript.viewmodel.UserInfoViewModel
import com.brarimex.logger.interfaces.Logger
import javax.inject.Inject

class UserInfoActivity : Hilt_UserInfoActivity() {

    companion object {
        /**
         * A coach id equal to this value means no coach.
         */
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var logger: Logger

    private val viewModel by viewModels<UserInfoViewModel>()

    override fun getViewBinding(): ActivityUserinfoBinding {
        return ActivityUserinfoBinding.inflate(layoutInflater)
    }

    override fun onCreated() {

        viewModel.loading(
            onStart = {
            },
            onSuccess = {
                it?.let { coach ->
                    if (coach.id != DEFAULT_VALUE) {
                        viewModel.addMessageFromAgent(it)
                    }
                }
            },
            onFail = {
            }
        )
    }
}

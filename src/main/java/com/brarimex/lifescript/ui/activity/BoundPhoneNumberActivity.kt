/*
 * Shows the mobile number passed in the launching intent as the bound phone. The close icon
 * finishes the screen. The switch action is handed to BoundPhoneRebindListener with that number
 * and the key_from_me_fragment flag.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.lifescript.databinding.ActivityBoundPhoneNumberBinding
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

//已绑定的手机号界面
@AndroidEntryPoint
class BoundPhoneNumberActivity : Hilt_BoundPhoneNumberActivity<ActivityBoundPhoneNumberBinding>() {

    companion object {
        const val defaultValue = 0
    }

    @Inject
    lateinit var logger: Logger
    
    override fun getViewBinding() = ActivityBoundPhoneNumberBinding.inflate(layoutInflater)

    override fun onCreated() {
        // The !! makes a launch without key_mobile throw here instead of showing an empty number.
        val mobile = intent.getStringExtra("key_mobile")!!
        val fromMeFragment = intent.getBooleanExtra("key_from_me_fragment", false)
        logger.d("onCreated(), mobile=$mobile")
        binding.tvPhone.text = mobile
        binding.ivClose.setOnClickListener { finish() }
        binding.tvSwitch.setOnClickListener(BoundPhoneRebindListener(this, mobile, fromMeFragment))
    }

}

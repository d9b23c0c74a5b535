package com.brarimex.lifescript.ui.activity

import com.brarimex.lifescript.databinding.ActivityReprtGeneratingBinding
import com.brarimex.logger.interfaces.Logger
import com.brarimex.uikit.ext.apng
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReportGeneratingActivity : Hilt_ReportGeneratingActivity<ActivityReprtGeneratingBinding>() {

    @Inject
    lateinit var logger: Logger

    override fun getViewBinding(): ActivityReprtGeneratingBinding {
        return ActivityReprtGeneratingBinding.inflate(layoutInflater)
    }

    override fun onCreated() {
        logger.v("onCreated()")
        getBinding().ivBack.setOnClickListener {
            finish()
        }
        // Passes -1 as the second argument, whereas RewardAnimationActivity passes 1 for its main
        // animation.
        getBinding().ivRepeat.apng("map_report_repeat.png", -1)
    }
}

/*
 * Shows a report-generating screen that plays an APNG asset and has a back button that simply
 * finishes the activity.
 */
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
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Passes -1 as the second apng argument, where the reward screen passes 1 for its main
        // animation.
        binding.ivRepeat.apng("map_report_repeat.png", -1)
    }
}

package com.brarimex.lifescript.ui.activity

import androidx.activity.viewModels
import com.brarimex.lifescript.databinding.ActivityCompletedTargetBinding
import com.brarimex.lifescript.ui.adapter.CompletedTargetAdapter
import com.brarimex.lifescript.viewmodel.CompletedTargetViewModel
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

//已完成的目标
@AndroidEntryPoint
class CompletedTargetActivity : BaseActivity<ActivityCompletedTargetBinding>() {

    @Inject
    lateinit var logger: Logger

    override fun getViewBinding() = ActivityCompletedTargetBinding.inflate(layoutInflater)

    private val targetViewModel: CompletedTargetViewModel by viewModels()
    private val adapter by lazy { CompletedTargetAdapter() }

    override fun onCreated() {
        setupLayout(binding.swipeDismissLayout, binding.contentLayout, binding.viewDim, binding.ivClose)
        binding.rcvCompletedTarget.adapter = adapter
        binding.ivClose.setOnClickListener { finish() }
        targetViewModel.fetchCompletedTargetList(
            onStart = {

            },
            onSuccess = { _, list -> adapter.updateData(list) },
            onFail = { code, msg -> toast(msg) }
        )
    }

}

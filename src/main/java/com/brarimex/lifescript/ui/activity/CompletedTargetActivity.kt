/*
 * Lists completed targets. On creation it wires swipe-to-dismiss and the close icon, attaches the
 * adapter, then asks CompletedTargetViewModel for the list. Results go through
 * CompletedTargetCallback objects built with this activity and a code: 0 for fetch success, 1 and
 * 2 for the adapter's two handlers.
 */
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
class CompletedTargetActivity : Hilt_CompletedTargetActivity<ActivityCompletedTargetBinding>() {

    @Inject
    lateinit var logger: Logger

    override fun getViewBinding() = ActivityCompletedTargetBinding.inflate(layoutInflater)

    val targetViewModel: CompletedTargetViewModel by viewModels()
    val adapter by lazy { CompletedTargetAdapter(CompletedTargetCallback(this, 1), CompletedTargetCallback(this, 2)) }

    override fun onCreated() {
        setupSwipeDismiss(binding.swipeDismissLayout, binding.contentLayout, binding.viewDim, binding.ivClose)
        binding.rcvCompletedTarget.adapter = adapter
        binding.ivClose.setOnClickListener { finish() }
        // onStart does nothing; on failure the code is ignored and only msg is shown as a toast.
        targetViewModel.fetchCompletedTargetList(
            onStart = {

            },
            onSuccess = CompletedTargetCallback(this, 0),
            onFail = { code, msg -> showToast(msg) }
        )
    }

}

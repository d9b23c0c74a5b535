package com.brarimex.lifescript.ui.activity

import androidx.activity.viewModels
import com.brarimex.lifescript.databinding.ActivityPermanentMemberBinding
import com.brarimex.lifescript.ui.adapter.VipCommentAdapter
import com.brarimex.lifescript.viewmodel.PayPlanViewModel
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * @description 会员权益
 */
@AndroidEntryPoint
class PermanentMemberActivity :
    BaseActivity<ActivityPermanentMemberBinding, PayPlanViewModel>() {

    @Inject
    lateinit var logger: Logger

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val viewModel: PayPlanViewModel by viewModels()

    private val commentAdapter by lazy {
        // The first-item callback always reports position 0.
        VipCommentAdapter(onPositionFirstItem = { return@VipCommentAdapter DEFAULT_VALUE })
    }

    override fun getViewBinding(): ActivityPermanentMemberBinding =
        ActivityPermanentMemberBinding.inflate(layoutInflater)

    override fun onCreated() {
        binding.rcvComment.adapter = commentAdapter
        binding.ivClose.setOnClickListener {
            finish()
        }
        // A failed load only logs the error and leaves the list as it was. Success replaces the
        // adapter data.
        viewModel.loadComments(onStart = {
            logger.d("loadComments(), start")
        }, onSuccess = {
            commentAdapter.setDataChange(it)
        }, onFail = {
            logger.e("loadComments(), e:$it")
        })
    }
}

/*
 * Shows the member-benefits screen with a list of user comments. onCreated attaches the adapter,
 * wires the close icon and starts loading the comments through PayPlanViewModel. A successful load
 * replaces the adapter's list and redraws it, while a failure is only logged.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.brarimex.lifescript.databinding.ActivityPermanentMemberBinding
import com.brarimex.lifescript.ui.adapter.VipCommentAdapter
import com.brarimex.lifescript.viewmodel.LoadCommentsCoroutine
import com.brarimex.lifescript.viewmodel.PayPlanViewModel
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * @description 会员权益
 */
@AndroidEntryPoint
class PermanentMemberActivity :
    Hilt_PermanentMemberActivity<ActivityPermanentMemberBinding>() {

    @Inject
    lateinit var logger: Logger

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val viewModel: PayPlanViewModel by viewModels()

    /**
     * Created on first access, which happens when onCreated attaches it to the list.
     */
    private val commentAdapter by lazy {
        VipCommentAdapter()
    }

    override fun getViewBinding(): ActivityPermanentMemberBinding =
        ActivityPermanentMemberBinding.inflate(layoutInflater)

    override fun onCreated() {
        binding.rcvComment.adapter = commentAdapter
        binding.ivClose.setOnClickListener {
            finish()
        }
        // Runs in viewModelScope, so it is cancelled when the view model is cleared rather than
        // with this view. onSuccess copies it.list into a new mutable list, and
        // notifyDataSetChanged redraws every row.
        viewModel.viewModelScope.launch { viewModel.LoadCommentsCoroutine(onStart = {
            logger.d("loadComments(), start")
        }, onSuccess = {
            commentAdapter.comments = it.list.toMutableList()
            commentAdapter.notifyDataSetChanged()
        }, onFail = { _, msg ->
            logger.e("loadComments(), e:$msg")
        }) }
    }
}

/*
 * Shows the order record screen, whose only setup here passes the swipe container, content, dim
 * overlay and close icon to setupSwipeDismiss so it can be swiped or tapped closed.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.lifescript.databinding.ActivityOrderRecordBinding
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * @description 我的订单
 */
@AndroidEntryPoint
class OrderRecordActivity : Hilt_OrderRecordActivity<ActivityOrderRecordBinding>() {

    @Inject
    lateinit var logger: Logger

    override fun getViewBinding(): ActivityOrderRecordBinding =
        ActivityOrderRecordBinding.inflate(layoutInflater)

    override fun onCreated() {
        setupSwipeDismiss(binding.swipeDismissLayout, binding.contentLayout, binding.viewDim, binding.ivClose)
    }
}

/*
 * Full-screen translucent dialog that counts down to 24 hours after the cached user's creation
 * time and offers a limited-offer purchase. onCreate computes endTime, wires the clicks, starts a
 * one-second CountDownTimer and observes the pay-complete live event against the activity's
 * lifecycle. dismiss removes the observer, cancels the timer, clears handler callbacks and hides
 * the loading dialog before closing and calling onDismiss. showPayDialog hands a FinanceItem to
 * PayUtil for the payment choice. The activity must be a LifecycleOwner, or the casts throw.
 */
package com.brarimex.lifescript.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.FinanceItem
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.LayoutLayerViewBinding
import com.brarimex.lifescript.util.PayUtil
import com.brarimex.lifescript.viewmodel.PayPlanViewModel
import com.brarimex.uikit.dialog.LoadingDialog
import session.AppSessionClearer

class VipCountdownDialog(
    val activity: Activity,
    val payPlanViewModel: PayPlanViewModel,
    private val onDismiss: (() -> Unit)? = null
) : Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {

companion object {
}

    /**
     * Built during construction, so the LifecycleOwner cast fails as soon as the dialog is created
     * with any other activity. The first callback hides loading and dismisses this dialog; the
     * second does nothing.
     */
    private val payPlanHelper = PayUtil(
        activity,
        (activity as LifecycleOwner).lifecycleScope,
        payPlanViewModel,
        {
            loadingDialog.dismiss()
            dismiss()
        },
        {}
    )

    private val binding by lazy {
        LayoutLayerViewBinding.inflate(LayoutInflater.from(activity))
    }

    val loadingDialog = LoadingDialog(activity)
    private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())
    private var liveEventObserver: PayResultObserver? = null

    // 倒计时相关
    private var countDownTimer: CountDownTimer? = null
    private var userCreateTime: Long = 0L
    /**
     * This stays 0 when no user info is cached, and startCountdown treats that as invalid.
     */
    private var endTime: Long = 0L // 结束时间戳

    private var financeItem: FinanceItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // 设置模态对话框属性
        window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
            navigationBarColor = android.graphics.Color.WHITE
        }

        binding.rootView.translationY = 0f

        // 计算结束时间
        calculateUserEndTime()

        // 设置点击事件
        setupClickListeners()

        // 启动倒计时
        startCountdown()

        // 注册观察者
        liveEventObserver = PayResultObserver(this@VipCountdownDialog)
        // The observer is bound to the activity's lifecycle rather than the dialog's, so dismiss
        // must remove it explicitly.
        AppSessionClearer.wxPayComplete.observe(activity as LifecycleOwner, liveEventObserver!!)
    }

    override fun show() {
        super.show()
        UserActionLogger.logDialogShow("限时优惠弹窗")
    }

    /**
     * The null checks let dismiss run more than once, but onDismiss is not cleared, so every call
     * invokes it again. If any step throws, the exception is only printed and onDismiss is
     * skipped.
     */
    override fun dismiss() {
        try {
            // 移除观察者
            liveEventObserver?.let {
                AppSessionClearer.wxPayComplete.removeObserver(it)
                liveEventObserver = null
            }

            // 停止倒计时
            countDownTimer?.cancel()
            countDownTimer = null

            // 移除所有回调
            mainHandler.removeCallbacksAndMessages(null)

            // 关闭loading
            loadingDialog.dismiss()

            super.dismiss()

            // 执行回调
            onDismiss?.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 计算用户体验结束时间（从用户创建时间开始 + 1天）
     */
    private fun calculateUserEndTime() {
        // If createTime does not parse, userCreateTime becomes 0 and endTime becomes 86,400,000
        // ms, which is already past, so the countdown shows 00:00:00. The current-time fallback
        // below is used only when an exception is thrown.
        try {
            val userInfo = UserCache.getUserInfo()
            if (userInfo != null) {
                // 使用用户创建时间
                userCreateTime = userInfo.createTime.toLongOrNull() ?: 0L
                // 从用户创建时间开始 + 1天 = 24小时 = 24 * 60 * 60 * 1000 毫秒
                endTime = userCreateTime + (24 * 60 * 60 * 1000L)
                Log.d("LayerViewDialog", "calculateUserEndTime(), createTime=$userCreateTime, endTime=$endTime")
            }
        } catch (e: Exception) {
            Log.e("LayerViewDialog", "calculateUserEndTime(), error: ${e.message}", e)
            // 如果出错，使用当前时间 + 1天作为结束时间
            endTime = System.currentTimeMillis() + (24 * 60 * 60 * 1000L)
        }
    }

    /**
     * 设置点击事件
     */
    private fun setupClickListeners() {
        // 图片点击不做处理
        binding.imageView.setOnClickListener {
        }

        // 倒计时按钮容器点击
        binding.rootView.findViewById<android.view.View>(R.id.cl_timer_button_container)?.setOnClickListener {
            // Both the button container and tv_vip_service go through LimitedOfferClickListener,
            // with 1 here and 2 for the text. A view missing from the layout is simply left
            // without a listener.
            onLimitedOfferPurchase()
        }

        // vip服务文本点击
        binding.rootView.findViewById<TextView>(R.id.tv_vip_service)?.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(LimitedOfferClickListener(this@VipCountdownDialog, 2))
        }

        // 其他在rootLayout内部的地方都不响应点击（不添加点击事件）
    }

    /**
     * 点击立即购买
     */
    private fun onLimitedOfferPurchase() {
        try {
            Log.d("LayerViewDialog", "点击立即购买")
            //提交当前充值的套餐
            UserActionLogger.logPurchaseButtonClick(2, "限时优惠弹窗")
            // The listener is driven directly with a null View, so its onClick must not rely on
            // the view.
            LimitedOfferClickListener(this, 1).onClick(null)
        } catch (e: Exception) {
            Log.e("LayerViewDialog", "onLimitedOfferPurchase(), error: ${e.message}", e)
        }
    }

    fun showLoading() {
        loadingDialog.show()
    }

    fun hideLoading() {
        loadingDialog.dismiss()
    }

    /**
     * 加载到折扣会员后选择支付平台
     */
    fun showPayDialog(member: FinanceItem) {
        financeItem = member
        // Loading is hidden before PayUtil shows the payment choice, so the two do not overlap.
        loadingDialog.dismiss()
        payPlanHelper.showPaymentChoice(member)
    }

    /**
     * 启动倒计时（使用endTime计算剩余时间）
     */
    private fun startCountdown() {
        if (endTime <= 0) {
            Log.w("LayerViewDialog", "startCountdown(), endTime is invalid: $endTime")
            updateCountdownDisplay(0)
            return
        }

        // 计算剩余时间
        val currentTime = System.currentTimeMillis()
        // For example, an endTime 90,000 ms after now gives a timer of 90 ticks of one second
        // each.
        val remainingTimeMs = endTime - currentTime

        if (remainingTimeMs <= 0) {
            // 已经过期，显示0
            updateCountdownDisplay(0)
            Log.d("LayerViewDialog", "startCountdown(), already expired, remainingTime=$remainingTimeMs")
            return
        }

        Log.d("LayerViewDialog", "startCountdown(), remainingTime=$remainingTimeMs ms")

        // 使用CountDownTimer实现1秒一次的更新
        countDownTimer = object : CountDownTimer(remainingTimeMs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountdownDisplay(millisUntilFinished)
            }

            override fun onFinish() {
                updateCountdownDisplay(0)
                Log.d("LayerViewDialog", "startCountdown(), countdown finished")
            }
        }.start()
    }

    /**
     * 更新倒计时显示
     */
    fun updateCountdownDisplay(remainingTimeMs: Long) {
        // Integer division truncates partial seconds. For example, 3,725,500 ms gives 3725 s,
        // which is 1 h, 2 min and 5 s and shows as 01:02:05.
        val totalSeconds = (remainingTimeMs / 1000).toInt()
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        // 更新布局中的倒计时View
        val hoursTv: TextView? = binding.rootView.findViewById(R.id.tv_hours)
        hoursTv?.text = String.format("%02d", hours)

        val minutesTv: TextView? = binding.rootView.findViewById(R.id.tv_minutes)
        minutesTv?.text = String.format("%02d", minutes)

        val secondsTv: TextView? = binding.rootView.findViewById(R.id.tv_seconds)
        secondsTv?.text = String.format("%02d", seconds)

        val timeText = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        Log.v("LayerViewDialog", "updateCountdownDisplay(), $timeText")
    }

}

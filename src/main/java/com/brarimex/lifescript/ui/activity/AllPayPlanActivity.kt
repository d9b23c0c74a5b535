/*
 * A purchase page for membership plans that reads the member info and scene from the launching
 * intent and sets its title, hint and upgrade area from whether a member name is present. It binds
 * the product and comment lists, then asks the view model to load plans and comments, passing
 * observer objects for success and failure. Swipe, dim tap, close button and back all go through
 * handleDismiss2. That method either swaps the page for a welfare panel kept in the same layout,
 * or finishes with no transition; the panel is skipped once hasPaid is true. A session-clear event
 * closes the page, and onDestroy stops the dialog and the endless background animator.
 */
package com.brarimex.lifescript.ui.activity

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.activity.viewModels
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.FinanceItem
import com.brarimex.data.network.response.model.VipInfo
import com.brarimex.lifescript.R
import com.brarimex.lifescript.app.AlipayRegistrar
import com.brarimex.lifescript.databinding.ActivityAllPayPlanBinding
import com.brarimex.lifescript.ui.adapter.VipCommentAdapter
import com.brarimex.lifescript.ui.adapter.VipProductAdapter
import com.brarimex.lifescript.ui.dialog.VipCountdownDialog
import com.brarimex.lifescript.util.PayUtil
import com.brarimex.lifescript.viewmodel.PayPlanViewModel
import com.brarimex.lifescript.viewmodel.loadPayPlanAndComment
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import session.AppSessionClearer
import app.media.DateUtils
import app.task.TaskDispatcher

/**
 * 购买页面
 */
@AndroidEntryPoint
class AllPayPlanActivity : Hilt_AllPayPlanActivity<ActivityAllPayPlanBinding>() {

    /**
     * Filled in by Hilt through the generated base class; every log line in this activity goes
     * through it.
     */
    @Inject
    lateinit var logger: Logger
    val viewModel: PayPlanViewModel by viewModels()
    val vipProductAdapter: VipProductAdapter by lazy { VipProductAdapter(AllPayPlanCallback(this, 0)) }
    val vipCommentAdapter: VipCommentAdapter by lazy { VipCommentAdapter() }
    // 支付流程（选择支付平台、下单、支付完成确认）
    val lazyDelegate = lazy { AllPayPlanAction(this, 2).invoke() as PayUtil }
    private val alipayRegistrar: AlipayRegistrar by lazy { AlipayRegistrar(this) }

    var financeItem: FinanceItem? = null
    var vipInfo: VipInfo? = null
    /**
     * Exposed as a plain field for Java callers; while true, shouldShowWelfareDialog2 returns
     * false, so any dismiss finishes the page directly.
     */
    @JvmField
    var hasPaid = false
    /**
     * Back press dismisses it first when it is showing; onDestroy dismisses it so its window is
     * not left attached to a finished activity.
     */
    var dialog: VipCountdownDialog? = null
    /**
     * Set only in the GradientDrawable branch of startDynamicBackgroundAnimation; it repeats
     * without end, so it must be cancelled in onDestroy.
     */
    private var backgroundAnimator: ValueAnimator? = null

    var isFirstInstall24Hours = false
    var scene: String? = null

    companion object {
        /**
         * JvmStatic lets Java call AllPayPlanActivity.start directly; the intent is built by
         * AllPayPlanLauncher.
         */
        @JvmStatic
        fun start(context: Context, vipInfo: VipInfo?) = AllPayPlanLauncher.start(context, vipInfo)
    }

    override fun getViewBinding(): ActivityAllPayPlanBinding {
        return ActivityAllPayPlanBinding.inflate(layoutInflater)
    }

    override fun onCreated() {
        // 读取传入的VIP信息（判断是否是VIP用户）
        vipInfo = intent.getParcelableExtra("vip_info")
        scene = intent.getStringExtra("scene")
        // True only for a non-null, non-empty name; a missing extra gives a null vipInfo and so
        // false.
        val isVip = vipInfo?.vipName?.isNotEmpty() == true
        logger.v("views(), vipName:${vipInfo?.vipName}, isVip:$isVip, scene:${scene}")
        isFirstInstall24Hours = checkIsFirstInstall24Hours()
        logger.v("views(), isFirstInstall24Hours:${isFirstInstall24Hours}")

        alipayRegistrar.registerAlipay(this)

        // 设置 SwipeDismissLayout
        binding.swipeDismissLayout.setContentView(binding.contentLayout)
        // All close routes share handleDismiss2, so the welfare panel can step in before the page
        // closes.
        binding.swipeDismissLayout.setOnDismissListener { handleDismiss2() }
        // The safe call is needed because ViewBinding makes a view nullable when some layout
        // variants lack it.
        binding.viewDim?.setOnClickListener { handleDismiss2() }

        // 设置标题文本
        val titleText = if (isVip) R.string.app_name else R.string.unlock_professional_edition
        binding.tvLabel.setText(titleText)
        // isVip already implies vipInfo is non-null here; a name containing the localized year
        // word gets the year hint, and any other name gets the month hint.
        val descriptionText = if (isVip) vipInfo!!.run {
            when {
                vipName?.contains(resources.getString(R.string.year)) == true -> R.string.you_were_year_vip
                else -> R.string.you_were_month_vip
            }
        } else R.string.unlock_professional_edition
        binding.tvVipHint.setText(descriptionText)

        // VIP升级区域（VIP用户可见）
        binding.groupVipUpgrade.visibility = if (isVip) View.VISIBLE else View.GONE

        // 设置VIP产品列表
        binding.rcvMember.adapter = vipProductAdapter
        // 设置VIP评论列表
        binding.rcvComment.adapter = vipCommentAdapter

        // 设置有效期
        val timeStamp = vipInfo?.endTime?.toLong()
        val formattedDate = timeStamp?.let { DateUtils.millisToString(it, "yyyy/MM/dd") }
        val validDateText = getString(R.string.vip_valid_date, formattedDate)
        binding.tvVipUpgrade.text = validDateText

        binding.apply {
            // 关闭按钮
            ivClose.setOnClickListener { handleDismiss2() }
            // 解锁按钮
            tvUnlock.setOnClickListener(AllPayPlanClickListener(this@AllPayPlanActivity, 3))
            // VIP差异说明
            tvVipDifference.setOnClickListener(AllPayPlanClickListener(this@AllPayPlanActivity, 4))
            // Posting defers the start until after onCreated, when the container's background is
            // in place.
            clGradientContainer.post {
                startDynamicBackgroundAnimation()
            }
            // 福利弹窗的关闭与去参与按钮
            clGradientContainer.post(TaskDispatcher(12, this, this@AllPayPlanActivity))
        }

        // 加载数据
        viewModel.loadPayPlanAndComment(
            scene = scene,
            onStart = { logger.v("loadPayPlanAndComment(), onStart") },
            onSuccess = PayPlanObserver(this, 0),
            onFail = PayPlanObserver(this, 1)
        )

        // 事件触发时关闭当前支付页
        AppSessionClearer.clearEvent.observe(this) {
            finish()
        }
        // 微信支付结果（WXPayEntryActivity）
        AppSessionClearer.wxPayComplete.observe(this) { AllPayPlanCallback(this, 1).invoke(it) }
    }

    /**
     * True only when the cached user's createTime parses as epoch milliseconds and fewer than 24
     * whole hours have passed. Integer division truncates, so 23h59m gives 23 and true, while
     * exactly 24h gives 24 and false. A null user, an unparsable time or any exception gives
     * false.
     */
    private fun checkIsFirstInstall24Hours(): Boolean {
        return try {
            val userInfo = UserCache.getUserInfo()
            if (userInfo == null) {
                logger.w("checkIsFirstInstall24Hours(), userInfo is null")
                false
            } else {
                val createTime = userInfo.createTime
                val createTimeMillis = createTime.toLongOrNull()
                if (createTimeMillis != null) {
                    val currentTime = System.currentTimeMillis()
                    // 3600000 ms is one hour.
                    val hoursDiff = (currentTime - createTimeMillis) / 3600000
                    val isFirst24Hours = hoursDiff < 24L
                    logger.v("checkIsFirstInstall24Hours(), createTime=$createTimeMillis, currentTime=$currentTime, hoursDiff=$hoursDiff, isFirst24Hours=$isFirst24Hours")
                    isFirst24Hours
                } else {
                    logger.w("checkIsFirstInstall24Hours(), createTime parsing failed: $createTime")
                    false
                }
            }
        } catch (e: Exception) {
            logger.e(e, "checkIsFirstInstall24Hours(), error: ${e.message}")
            false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        dialog = null
        backgroundAnimator?.cancel()
        backgroundAnimator = null
    }

    fun handleDismiss2() {
        logger.v("handleDismiss(), vipName:${vipInfo?.vipName}")
        if (shouldShowWelfareDialog2()) {
            showWelfareDialog2()
        } else {
            // 关闭当前支付页
            finish()
            // Called right after finish so the close plays no exit animation.
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Shows the panel for no name, or for a name containing 月 or 年, and only while nothing has
     * been paid. For example, a null name with hasPaid false gives true, and any name gives false
     * once hasPaid is true.
     */
    fun shouldShowWelfareDialog2(): Boolean {
        // 获取 VIP 名称
        val vipName = vipInfo?.vipName

        // 判断是否是永久VIP
        val isForeverVip = vipName == getString(R.string.forever_vip)

        // 判断是否是折扣会员
        val isDiscountVip = vipName == "折扣会员"

        // 判断是否是非VIP用户（空或null）
        val isNoVip = vipName.isNullOrEmpty()

        // 判断是否是月度VIP（包含"月"字）
        val isMonthlyVip = vipName?.contains("月") == true

        // 判断是否是年度VIP（包含"年"字）
        val isYearlyVip = vipName?.contains("年") == true

        // 是否显示福利弹窗的条件：
        // 1. 非VIP用户（空或null）
        // 2. 开通月度VIP
        // 3. 开通年度VIP
        // 且未支付
        val shouldShow = (isNoVip || isMonthlyVip || isYearlyVip) && !hasPaid

        logger.v("shouldShowWelfareDialog(), isNoVip:$isNoVip, isMonthlyVip:$isMonthlyVip, isYearlyVip:$isYearlyVip, isForeverVip:$isForeverVip, isDiscountVip:$isDiscountVip, hasPaid:$hasPaid, shouldShow:$shouldShow")
        return shouldShow
    }

    /**
     * The panel is not a separate window: the purchase content and its dim are hidden, and the
     * welfare dim and gradient container in the same layout are shown.
     */
    fun showWelfareDialog2() {
        logger.v("showWelfareDialog()")
        binding.apply {
            // 隐藏原有购买内容
            contentLayout.visibility = View.GONE
            viewDim.visibility = View.GONE

            // 显示福利弹窗
            viewWelfareDim.visibility = View.VISIBLE
            clGradientContainer.visibility = View.VISIBLE

            UserActionLogger.logDialogShow("小红书福利弹窗")
        }
    }

    private fun startDynamicBackgroundAnimation() {
        binding.clGradientContainer.let { view ->
            val background = view.background
            if (background is GradientDrawable) {
                // One 0–360 sweep every 5 s; the angle is turned into an orientation index. For
                // example, 100 gives 100/45 = 2.2, so index 2; each orientation lasts about 625
                // ms, and the modulo turns the final 360 (index 8) back into 0.
                val animator = ValueAnimator.ofFloat(0f, 360f)
                animator.duration = 5000
                animator.interpolator = LinearInterpolator()
                animator.repeatCount = ValueAnimator.INFINITE
                animator.repeatMode = ValueAnimator.RESTART
                animator.addUpdateListener { valueAnimator ->
                    val angle = valueAnimator.animatedValue as Float
                    // GradientDrawable 只支持 8 个方向，每 45° 切换一次渐变方向
                    val orientations = GradientDrawable.Orientation.values()
                    background.orientation = orientations[(angle / 45f).toInt() % orientations.size]
                }
                animator.start()
                backgroundAnimator = animator
            } else {
                // 不是GradientDrawable时旋转整个视图
                val rotateAnimation = RotateAnimation(
                    0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                rotateAnimation.duration = 5000
                rotateAnimation.repeatCount = Animation.INFINITE
                rotateAnimation.interpolator = LinearInterpolator()
                view.startAnimation(rotateAnimation)
            }
        }
    }

    override fun onBackPressed() {
        logger.v("onBackPressed(), vipName:${vipInfo?.vipName}")
        // A showing dialog takes the back press; only when none is showing does back follow the
        // normal close path.
        if (dialog?.isShowing == true){
            dialog?.dismiss()
        }else{
            handleDismiss2()
        }
    }
}

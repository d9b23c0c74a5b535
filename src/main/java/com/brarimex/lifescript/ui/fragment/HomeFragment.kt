/*
 * Drives a home screen that shows the user's current goal: its name, stage, progress bar,
 * achievement and health figures, a task list, rotating cognition snippets, onboarding overlays
 * and a 24-hour offer countdown. Goal details come from MainViewModel.loadFinanceByKey through
 * loadTargetDetail, whose success path hands the result to ActivityModeCallback, and
 * refreshTargetData, refreshHomeData, onResume, the activity-result launcher and the session
 * events all funnel into it. The skipNextResume and skipNextResumeRefresh flags decide whether a
 * given onResume reloads. The countdown is rebuilt by startHomeCountdown on view creation, each
 * resume and two session events, and torn down in onPause. Once updateHomeCountdownDisplay marks
 * it finished, updateSummary may reveal the discount summary.
 */
package com.brarimex.lifescript.ui.fragment

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.api.UserRecordingApi
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.AppProtocolItem
import com.brarimex.data.network.response.model.GoalStageResp
import com.brarimex.data.network.response.model.ScoreOrder
import com.brarimex.data.network.response.model.UserTargetDetail
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.activity.ActivityModeCallback
import com.brarimex.lifescript.databinding.FragmentHomeBinding
import com.brarimex.lifescript.ui.activity.AllPayPlanActivity
import com.brarimex.lifescript.ui.adapter.FiveFactorAdapter
import com.brarimex.lifescript.ui.adapter.QuestionAdapter
import com.brarimex.lifescript.ui.adapter.TaskAdapter
import com.brarimex.lifescript.ui.dialog.StageChangedDialog
import com.brarimex.lifescript.util.UiOaidUtil.highlightText
import com.brarimex.lifescript.viewmodel.MainViewModel
import com.brarimex.lifescript.viewmodel.PayPlanViewModel
import com.brarimex.logger.interfaces.Logger
import com.brarimex.uikit.ext.apng
import com.brarimex.uikit.ext.formatYMDHM
import session.AppSessionClearer
import common.ViewClickBinder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import com.brarimex.uikit.R as UikitR

/**
 * Screen fragment that reads goal details through injected collaborators and the activity-scoped
 * MainViewModel.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {

    @Inject
    lateinit var logger: Logger

    val mainViewModel by activityViewModels<MainViewModel>()

    val payPlanViewModel by viewModels<PayPlanViewModel>()

    @Inject
    lateinit var userRecordingApi: UserRecordingApi

    var currentTargetDetail: UserTargetDetail? = null

    /**
     * Pair of goal id and stage from the last summary. It starts at (-1, 1), the same -1 that
     * lastGoalId starts with, so on the first summary a stage other than 1 already counts as a
     * change.
     */
    private var lastStagePair: Pair<Int, Int> = Pair(-1, 1) // 记录上次的 goalId和 stage值

    /**
     * Zero means no count is cached, and updateSummary then reads the goal count from UserCache
     * instead.
     */
    var cachedGoalCount: Int = 0 // 目标数量缓存

    // 🔧 优化：防止重复刷新
    private var skipNextResume = true
    // 任务进度更新请求进行中时为 true，此时不切换目标
    @JvmField
    var refreshPending = false
    /**
     * Set by refreshTargetData when an explicit goal id is passed; the next onResume consumes it
     * and skips its silent reload.
     */
    private var skipNextResumeRefresh = false
    /**
     * Goal id that refreshTargetData falls back to when called without one; only values above 0
     * are used.
     */
    var lastGoalId: Int = -1
    var lastStageInfo: String = ""  // 记录上次的阶段信息

    var guideView: View? = null  // 引导蒙层引用
    var guideAnimator: ObjectAnimator? = null  // 动画引用

    val questionAdapter by lazy { QuestionAdapter(HomeFragmentCallback(this, 7)) }

    /**
     * Lazy because requireActivity() throws until the fragment is attached; the first access
     * happens in onViewCreated.
     */
    val taskAdapter by lazy {
        TaskAdapter(
            requireActivity(),
            HomeFragmentCallback(this, 9),
            HomeFragmentCallback(this, 10),
            HomeFragmentCallback(this, 11),
            HomeFragmentCallbacks(this, 3)
        )
    }
    // 终极目标开关
    var showGoalBtn = false

    var recommendView: View? = null

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * created, which the Activity Result API requires. A RESULT_OK return reloads the current goal
     * silently.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshTargetData(silent = true)
            }
        }

    /**
     * Launches the plan list through activityLauncher, so a RESULT_OK return from it triggers the
     * silent reload above.
     */
    fun openAllPayPlan() {
        val intent = Intent(requireContext(), AllPayPlanActivity::class.java)
        intent.putExtra("from_fragment", "Me Fragment")
        activityLauncher.launch(intent)
    }

    val cachedItems = arrayListOf<AppProtocolItem>()

    override fun getViewBinding(): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    /**
     * 自动调整目标名称字体大小以适应两行显示
     */
    fun adjustTargetNameTextSize() {
        // Called from updateSummary after the goal name is set, so it always measures the newest
        // text.
        val targetNameView = binding.tvTargetName
        val text = targetNameView.text?.toString() ?: return
        if (text.isEmpty()) return

        // 如果 TextView 尚未测量完成，延迟执行
        if (targetNameView.width == 0) {
            // A width of 0 means the view has not been laid out yet; posting retries after layout.
            // A view that stays at 0 width keeps reposting itself.
            targetNameView.post { adjustTargetNameTextSize() }
            return
        }

        val availableWidth = targetNameView.width - targetNameView.paddingLeft - targetNameView.paddingRight
        if (availableWidth <= 0) return

        // Bounds are in sp and become pixels through the screen density; the loop steps down one
        // density unit (1 dp) at a time.
        val defaultTextSize = 28f // 默认字体大小 sp
        val minTextSize = 14f     // 最小字体大小 sp
        val density = resources.displayMetrics.density

        var currentSize = defaultTextSize * density
        val minSize = minTextSize * density
        val paint = TextPaint(targetNameView.paint)

        // 从大到小尝试，直到能放在两行内
        while (currentSize >= minSize) {
            // Each pass lays the text out at the current size and stops at the first size that
            // needs two lines or fewer. At density 3 it tries 84, 81 and so on down to 42 px. If
            // even 42 px needs three lines, the loop leaves currentSize at 39, and coerceAtLeast
            // raises it back to 42.
            paint.textSize = currentSize
            val layout = StaticLayout.Builder.obtain(
                text, 0, text.length, paint, availableWidth
            ).build()

            // 如果行数 <= 2，说明字体大小合适
            if (layout.lineCount <= 2) {
                break
            }

            // 字体太大，缩小
            currentSize -= density
        }

        // 应用字体大小（px）
        targetNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            currentSize.coerceAtLeast(minSize))
    }

    // 根据阶段更新人物状态图片（APNG 动态格式）
    private fun updateStatusImage(stage: Int) {
        // Any stage outside 1 to 4 falls back to the first-stage image.
        val imageName = when (stage) {
            1 -> "homepage_status_01.png"
            2 -> "homepage_status_02.png"
            3 -> "homepage_status_03.png"
            4 -> "homepage_status_04.png"
            else -> "homepage_status_01.png"
        }
        binding.ivHeader.apng(imageName, -1)
    }

    /**
     * Clears the subtask guide overlay and its animator. Called from onPause, onDestroyView and
     * onHiddenChanged(true), so the overlay never outlives the visible view. It is attached to the
     * activity's decor view, so it is removed from there.
     */
    private fun dismissGuideView() {
        guideAnimator?.cancel()
        guideAnimator = null
        view?.removeCallbacks(null)
        guideView?.let {
            (activity?.window?.decorView as? ViewGroup)?.removeView(it)
            guideView = null
        }
    }
    /**
     * Fallback colour used by getStageColorFromList when the stage list gives no usable colour;
     * unknown stages get the first-stage colour.
     */
    private fun getStageColorRes(stage: Int): Int {
        val colorRes = when (stage) {
            1 -> R.color.color_red_pick_f6  // 第一阶段
            2 -> R.color.color_orange       // 第二阶段
            3 -> R.color.level_blue         // 第三阶段
            4 -> R.color.theme_green        // 第四阶段
            else -> R.color.color_red_pick_f6 // 默认第一阶段
        }
        return requireContext().getColor(colorRes)
    }


    // 绑定大五人格分数列表
    fun bindFiveScore(scoreOrder: ScoreOrder) {
        // Installs a fresh adapter on every call, so the list always shows exactly the scores of
        // the latest ScoreOrder.
        val adapter = FiveFactorAdapter().also { binding.rcvFiveScore.adapter = it }
        adapter.items = scoreOrder.bigFiveScoreList.toMutableList()
        adapter.notifyDataSetChanged()
    }

    // 刷新任务列表
    fun updateTaskList(target: UserTargetDetail) {
        taskAdapter.refreshUI(target.userGoalTaskResp)
    }

    fun showSubtaskGuide() {
        // Bails out when the fragment is hidden, detached or has no view, because the overlay goes
        // on the activity's decor view and would otherwise cover another screen.
        if (isHidden || !isAdded || view == null) return
        val rootView = requireActivity().window.decorView as ViewGroup
        // 创建引导视图
        guideView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_home_subtask_guide, rootView, false)

        // Inflated without attaching, so the overlay's own layout params are kept when it is added
        // to the decor view below.
        val ivGuide = guideView!!.findViewById<ImageView>(R.id.iv_guide)
        // 使用项目的 APNG 加载扩展函数
        try {
            // A failed image load is only logged; the overlay is still shown and can still be
            // tapped away.
            ivGuide?.apng("guide_home_subtask.png", 1)
        } catch (e: Exception) {
            Log.e("HomeFragment", "APNG load failed", e)
        }

        // 添加点击事件：点击任意位置关闭引导
        guideView!!.setOnClickListener(HomeClickListener(this, 10))

        // 淡入动画
        guideView?.apply {
            // Added fully transparent, then faded to opaque over 300 ms.
            alpha = 0f
            rootView.addView(this)
            animate().alpha(1f).setDuration(300).start()
        }
    }

    override fun onDestroy() {
        // Drops the launcher registration when the fragment itself is destroyed, not just its
        // view, because the launcher is a fragment-level field.
        super.onDestroy()
        // 解绑事件注册器
        activityLauncher.unregister()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 移除引导蒙层
        dismissGuideView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The overlay sits on the activity window, so hiding this fragment would otherwise leave
        // it covering whatever screen is shown next.
        if (hidden) dismissGuideView()
    }

    override fun onPause() {
        super.onPause()
        // Stopping the timer here, and rebuilding it in onResume, keeps ticks from reaching the
        // binding while the screen is not in front.
        dismissGuideView()
        // 暂停倒计时
        countdownTimer?.cancel()
        countdownTimer = null
        // 清理 Handler 回调，防止页面隐藏时任务继续执行
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        // The flags are checked in order. The first resume after creation only clears
        // skipNextResume, because onViewCreated has already loaded. A resume after an explicit
        // refreshTargetData(goalId) only clears skipNextResumeRefresh. Any other resume reloads
        // silently. If both flags are set, two resumes pass before a reload happens.
        super.onResume()

        // 🔧 优化：智能判断是否需要刷新，避免每次 onResume 都刷新
        if (skipNextResume) {
            // 首次创建时跳过（onViewCreated 已经加载了数据）
            skipNextResume = false
        } else if (skipNextResumeRefresh) {
            // 已显式刷新过，跳过 onResume 的刷新
            skipNextResumeRefresh = false
            Log.d("HomeFragment", "onResume() 跳过静默刷新（skipNextResumeRefresh=true 已消费）")
        } else {
            // 🔧 改为静默刷新，避免页面抖动
            refreshTargetData(silent = true)
        }

        // 启动倒计时
        startHomeCountdown()
    }


    override fun onViewCreated() {
        // Wires views, click routing, back handling and session observers, then requests the
        // initial goal. The countdown end is derived here from the cached account creation time.
        UserActionLogger.log("首页 初始化开始")
        UserActionLogger.log("首页 views() 开始")

        // 原价添加删除线
        binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // 问题列表初始化
        binding.rcvQuestion.adapter = questionAdapter
        // 任务列表初始化
        binding.rcvTask.adapter = taskAdapter

        // 初始化首页倒计时
        try {
            // 尝试从用户信息缓存中获取 createTime
            UserCache.getUserInfo()?.let { coach ->
                createTime = coach.createTime.toLongOrNull() ?: 0L
                // 设置结束时间为 createTime + 24小时
                endTime = createTime + (24 * 60 * 60 * 1000L) // 24小时（毫秒）
                // If createTime is missing or not numeric it becomes 0, so endTime is 86,400,000,
                // a moment long past. startHomeCountdown then takes its expired branch and shows
                // the discount summary.
                Log.d("HomeFragment", "initHomeCountdown(), createTime=$createTime, endTime=$endTime")
            } ?: run {
                // 如果无法获取 createTime，使用当前时间 + 24小时作为默认值
                endTime = System.currentTimeMillis() + (24 * 60 * 60 * 1000L)
            }
            // 启动倒计时
            startHomeCountdown()
        } catch (e: Exception) {
            Log.e("HomeFragment", "initHomeCountdown(), error: ${e.message}", e)
        }

        // 隐藏推荐模块
        binding.flRecommendContainer.isVisible = false
        Log.d("HomeFragment", "checkAndSetRecommendVisibility(), 推荐模块可见性设置为: false")
        // 处理返回按键
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Bound to viewLifecycleOwner, so it is removed with the view. The first back
                // press only closes the add-target guide and records it as shown.
                override fun handleOnBackPressed() {
                    // 判断引导视图是否可见
                    if (binding.guideAddTarget.root.visibility == View.VISIBLE) {
                        // 消费事件：关闭引导视图
                        binding.guideAddTarget.root.visibility = View.GONE
                        // 更新缓存状态为已显示
                        UserCache.saveGuideAddTarget(true)
                    } else {
                        // 无引导视图时，移交系统处理（关闭页面）
                        isEnabled = false
                        // Disabling before re-dispatching lets the press reach the next enabled
                        // callback or the default behaviour instead of looping back here. The
                        // callback stays disabled afterwards.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        )
        UserActionLogger.log("首页 views() 完成")

        UserActionLogger.log("首页 events() 开始")
        // Each clickable view forwards to a HomeClickListener built with this fragment and a fixed
        // number; the same number must be kept if a view is rewired.
        binding.clDiscountSummary.setOnClickListener {
            HomeClickListener(this, 7).onClick(it)
        }
        binding.tvSelectTarget.setOnClickListener {
            HomeClickListener(this, 0).onClick(it)
        }
        // These two views go through ViewClickBinder.bind rather than a plain click listener.
        ViewClickBinder.bind(binding.ivAddTarget) {
            HomeFragmentCallback(this, 0)(binding.ivAddTarget)
        }
        ViewClickBinder.bind(binding.tvDetail) {
            HomeFragmentCallback(this, 1)(binding.tvDetail)
        }
        binding.ivAddTask.setOnClickListener {
            HomeClickListener(this, 1).onClick(it)
        }
        binding.tvAllPlan.setOnClickListener {
            HomeClickListener(this, 2).onClick(it)
        }
        binding.clGrowthLens.setOnClickListener {
            HomeClickListener(this, 3).onClick(it)
        }
        binding.llLifeTrajectory.setOnClickListener {
            HomeClickListener(this, 4).onClick(it)
        }
        binding.llTheFiveScore.setOnClickListener {
            HomeClickListener(this, 5).onClick(it)
        }
        binding.tvTargetName.setOnClickListener {
            HomeClickListener(this, 6).onClick(it)
        }
        binding.pbSummary.setOnClickListener {
            HomeFragmentAction(this, 14)()
        }
        binding.ivCountdown.setOnClickListener {
            HomeClickListener(this, 8).onClick(it)
        }
        binding.ivRecommend.setOnClickListener {
            HomeClickListener(this, 9).onClick(it)
        }
        binding.ivCloseRecommend.setOnClickListener {
            HomeClickListener(this, 11).onClick(it)
        }
        UserActionLogger.log("首页 events() 完成")

        recommendView = binding.flRecommendContainer

        UserActionLogger.log("首页 observe() 开始")
        // 从 UserCache 获取最后查看的目标ID
        // 如果不存在，则传入 null（使用服务器默认目标）
        val lastViewedGoalId = UserCache.getLastViewedGoalId()
        UserActionLogger.log("首页 开始获取目标详情")
        // 🔧 应用上次查看的目标ID，如果没有则使用服务器默认（null）
        loadTargetDetail(
            goalId = if (lastViewedGoalId >= 0) lastViewedGoalId else null,
            dismissLoading = true,
            onSuccess = {
                UserActionLogger.log("首页 目标详情获取成功")
                HomeFragmentAction(this, 1)()
            }
        )
        // Observed with viewLifecycleOwner, so these observers stop when the view is destroyed.
        // Event A reloads silently, event C reloads the tasks only, and events E and K rebuild the
        // countdown.
        AppSessionClearer.sessionEventA.observe(viewLifecycleOwner) {
            refreshTargetData(silent = true)
        }
        AppSessionClearer.sessionEventC.observe(viewLifecycleOwner) {
            refreshHomeData()
        }
        AppSessionClearer.sessionEventE.observe(viewLifecycleOwner) {
            startHomeCountdown()
        }
        AppSessionClearer.sessionEventK.observe(viewLifecycleOwner) {
            startHomeCountdown()
        }
        UserActionLogger.log("首页 observe() 完成")
        UserActionLogger.log("首页 初始化完成")
    }

    /**
     * 加载目标详情（统一入口，用于所有调用目标详情服务的地方）
     *
     * @param goalId 目标ID，传入 null 或 -1 表示请求默认目标
     * @param dismissLoading 是否自动关闭加载动画，默认 false
     * @param silent 是否静默刷新（不显示加载动画），默认 false
     * @param onSuccess 加载成功后的回调，用于执行额外操作
     */
    fun loadTargetDetail(
        goalId: Int?,
        dismissLoading: Boolean = false,
        silent: Boolean = false,
        onSuccess: (() -> Unit)? = null
    ) {
        // The key becomes an empty string when goalId is null or -1, for example null gives "" and
        // 5 gives "5". The loading dialog is shown from onLoadingComplete unless silent is set. On
        // success it is dismissed only when dismissLoading is true, while failure always dismisses
        // it.
        mainViewModel.loadFinanceByKey(
            goalId = goalId?.takeIf { it != -1 }?.toString() ?: "",
            onLoadingComplete = {
                if (!silent) loadingDialog.show()
            },
            onSuccess = { detail ->
                // 显示目标摘要与任务列表（并记录最后查看的目标）
                ActivityModeCallback(this, null, !silent, 1).invoke(detail)
                onSuccess?.invoke()
                if (dismissLoading) loadingDialog.dismiss()
            },
            onFailure = {
                loadingDialog.dismiss()
            }
        )
    }

    /**
     * 刷新首页数据：根据当前目标ID重新加载目标详情
     */
    fun refreshHomeData() {
        // Reloads the goal already on screen and refreshes only currentTargetDetail and the task
        // list, without the loading dialog. The summary, stage and countdown views are left as
        // they were.
        currentTargetDetail?.let { target ->
            Log.d("HomeFragment", "refreshHomeData(), 刷新目标数据, target.id=${target.id}")
            mainViewModel.loadFinanceByKey(target.id.toString(),
                onLoadingComplete = {
                    // 不显示 loading
                },
                onSuccess = { detail ->
                    currentTargetDetail = detail
                    updateTaskList(detail)
                },
                onFailure = {
                    loadingDialog.dismiss()
                }
            )
        } ?: run {
            Log.w("HomeFragment", "refreshHomeData(), currentTargetDetail 为空，无法刷新")
        }
    }

    /**
     * 启动首页倒计时
     * - 计算剩余时间 = endTime - currentTime
     * - 永久会员、折扣会员或倒计时已结束时显示优惠摘要
     * - 使用 CountDownTimer 实现倒计时
     */
    private fun startHomeCountdown() {
        // 取消之前的定时器
        countdownTimer?.cancel()
        // Cancelling the old timer and clearing the handler first keeps repeated calls (view
        // creation, each resume, two session events) from running several timers at once.
        countdownTimer = null

        // 清理 Handler 回调，防止重复执行
        handler.removeCallbacksAndMessages(null)

        // 检查用户是否是永久会员，如果是则隐藏倒计时容器
        val isPermanentVip = UserCache.getUserInfo()?.vipInfo?.vipName == getString(R.string.forever_vip)

        // 检查是否是折扣会员
        val isDiscountMember = UserCache.getUserInfo()?.vipInfo?.vipName == "折扣会员"

        // 如果是永久会员或折扣会员，直接隐藏倒计时容器
        if (isPermanentVip || isDiscountMember) {
            // Members whose vipName matches the forever-VIP string or the fixed discount-member
            // name never see the countdown. Passing 0 marks the countdown finished, which lets
            // updateSummary show the discount summary.
            Log.d("HomeFragment", "startHomeCountdown(), 用户是永久会员或折扣会员，隐藏倒计时容器")
            updateHomeCountdownDisplay(0)
            binding.flCountdownContainer.isVisible = false
            binding.clDiscountSummary.isVisible = true
            return
        }

        // 验证结束时间
        if (endTime <= 0) {
            // An endTime of 0 or less means no end was set, and it is treated as already expired.
            Log.w("HomeFragment", "startHomeCountdown(), endTime is invalid: $endTime")
            updateHomeCountdownDisplay(0)
            binding.flCountdownContainer.isVisible = false
            binding.clDiscountSummary.isVisible = true
            return
        }

        val now = System.currentTimeMillis()
        // For example, with endTime 5,000,000 ms after now the timer runs about 83 minutes,
        // ticking once a second.
        val remainingTime = endTime - now

        // 如果剩余时间 <= 0，直接显示已结束状态并返回，不启动定时器
        if (remainingTime <= 0) {
            updateHomeCountdownDisplay(0)
            binding.flCountdownContainer.isVisible = false
            binding.clDiscountSummary.isVisible = true
            Log.d("HomeFragment", "startHomeCountdown(), already expired, remainingTime=$remainingTime")
            return
        }

        // 剩余时间大于0，开始倒计时
        Log.d("HomeFragment", "startHomeCountdown(), remainingTime=$remainingTime ms")
        binding.flCountdownContainer.isVisible = true
        binding.clDiscountSummary.isVisible = false

        // onTick receives the time left and onFinish passes 0, and updateHomeCountdownDisplay
        // switches the views when the value reaches 1000 or less.
        countdownTimer = object : CountDownTimer(remainingTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // 每1秒更新一次显示
                updateHomeCountdownDisplay(millisUntilFinished)
            }

            override fun onFinish() {
                updateHomeCountdownDisplay(0)
            }
        }.start()
    }

    /**
     * Set once the countdown has reached its end, by any caller passing 1000 or less, and never
     * reset in this class. updateSummary reads it to decide whether the discount summary may
     * appear.
     */
    private var countdownFinished = false

    /**
     * 更新首页倒计时显示
     * 倒计时结束后隐藏倒计时容器，显示优惠摘要
     */
    fun updateHomeCountdownDisplay(remainingTime: Long) {
        // 计算时、分、秒（总小时数，不取模）
        val totalSeconds = (remainingTime / 1000).toInt()
        // Hours are not wrapped at 24, so 90,061,000 ms gives 90,061 seconds, which is 25 h, 1 min
        // and 1 s, shown as 25:01:01.
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        // 更新TextView
        binding.tvCountdownHour.text = String.format("%02d", hours)
        binding.tvCountdownMinute.text = String.format("%02d", minutes)
        binding.tvCountdownSecond.text = String.format("%02d", seconds)

        // 如果时间到了，切换显示
        if (remainingTime <= 1000 && !countdownFinished) {
            // Also fires when a final tick arrives with under a second left, before onFinish; the
            // flag makes the switch happen only once.
            countdownFinished = true
            // 隐藏倒计时容器
            binding.flCountdownContainer.isVisible = false
            // 显示优惠摘要
            binding.clDiscountSummary.isVisible = true
            Log.d("HomeFragment", "updateHomeCountdownDisplay(), 倒计时已结束，隐藏倒计时容器，显示优惠摘要")
        }
        Log.v("HomeFragment", "updateHomeCountdownDisplay(), ${String.format("%02d:%02d:%02d", hours, minutes, seconds)}")
    }


    /**
     * Fills the whole goal summary from one detail and its stage list. Any exception, such as a
     * non-numeric stage segment, is caught at the end, so the views set before it keep their new
     * values and the rest keep their old ones.
     */
    fun updateSummary(target: UserTargetDetail, stages: List<GoalStageResp>, useAnimation: Boolean = true) {
        try {
            // 初始化 lastStageInfo（如果为空）
            if (lastStageInfo.isEmpty()) {
                lastStageInfo = target.stageInfo
            }

            binding.also { b ->
                // stageInfo 以 "_" 分隔，取第二段作为阶段数字
                val parts = target.stageInfo.split("_")
                // For example "Stage_2_Growth" gives stage 2, and with fewer than three parts the
                // stage is 1. A non-numeric middle part makes toInt() throw into the catch below.
                val stage = if (parts.size >= 3) parts[1].toInt() else 1
                val achieve = target.stageProgress.toFloat()

                // ====== 头部显示 ======
                b.tvTargetName.text = target.goalName
                // ✅ 调整字体大小以适应两行显示（最多两行）
                adjustTargetNameTextSize()

                // ====== 阶段状态条更新 ======
                b.pbSummary.apply {
                    // 计算该阶段在阶段列表中的位置，找不到时取 0
                    val positionInWindow = stages.indexOfFirst { it.stageIndex == stage }.coerceAtLeast(0)

                    // indexOfFirst returns -1 when no stage matches, which is coerced to position
                    // 0.
                    Log.d("HomeFragment", "summary() 调用setGoalStageData, goalStageList.size=${stages.size}, stage=$stage, positionInWindow=$positionInWindow")

                    updateStages(positionInWindow, stages)

                    setProgressValue(achieve)

                    // 使用标志位控制是否播放进度条动画
                    if (useAnimation) {
                        // setProgressValue already applied the final value, so the animation is
                        // only a visual pass to the same number.
                        animateProgress(achieve)
                    }
                }

                // ✅ 检测 goalId 和 stage值是否变化，变化则弹窗
                val currentGoalId = lastGoalId
                // The goal compared is lastGoalId, the value refreshTargetData falls back to. A
                // stage change under the same id shows StageChangedDialog, and a new id only
                // records the pair.
                val currentStage = stage
                if (currentGoalId == lastStagePair.first) {  // 相同 goalId 下比较 stage
                    if (currentStage != lastStagePair.second) {
                        StageChangedDialog(requireContext(), viewLifecycleOwner.lifecycleScope).show()
                        lastStagePair = currentGoalId to currentStage  // 更新记录
                        // 停留3秒后更新图片
                        Handler(Looper.getMainLooper()).postDelayed({
                            // This uses a new main-looper Handler rather than the handler field,
                            // so the removeCallbacksAndMessages calls in onPause and
                            // startHomeCountdown do not reach it. The image switches 3 s after the
                            // dialog appears.
                            updateStatusImage(currentStage)
                        }, 3000)
                    } else {
                        // stage 不变，立即更新
                        updateStatusImage(currentStage)
                    }
                } else {
                    // goalId 变化，记录新值并立即更新图片
                    lastStagePair = currentGoalId to currentStage
                    updateStatusImage(currentStage)
                }

                // "Stage_2_Growth" is shown as "Stage: Growth"; otherwise the raw stageInfo is
                // shown.
                b.tvStage.text = target.stageInfo.let { if (parts.size >= 3) "${parts[0]}: ${parts[2]}" else it }

                // The stage list colour wins, and the fixed per-stage resource is used only when
                // it is missing or unparsable.
                val color = getStageColorFromList(stage, stages)
                b.tvStage.setTextColor(color)
                b.tvDiscount.setTextColor(color)

                // 倒计时结束后，有提示文本时才显示优惠摘要
                if (countdownFinished) {
                    // Until the countdown has finished, the discount and VIP views stay hidden
                    // whatever vipTips holds.
                    if (target.vipTips.isNullOrEmpty()) {
                        b.clDiscountSummary.isVisible = false
                        b.clVip.isVisible = false
                    } else {
                        b.clDiscountSummary.isVisible = true
                        b.clVip.isVisible = true
                        b.tvDiscount.text = target.vipTips
                    }
                } else {
                    b.clDiscountSummary.isVisible = false
                    b.clVip.isVisible = false
                }

                b.ivDiscount.setImageResource(
                    when (stage) {
                        1 -> R.drawable.ic_discount_red
                        2 -> R.drawable.ic_discount_orange
                        3 -> R.drawable.ic_discount_blue
                        4 -> R.drawable.ic_discount_green
                        else -> R.drawable.ic_discount_red
                    }
                )
                // 优先使用 displayAchieveRate
                val discountNumValue = target.displayAchieveRate ?: target.achieveRate
                // The English locale forces a dot as decimal separator. For example 12.3456
                // becomes "12.35", shown as "12.35%" with only the number highlighted.
                val discountNum = String.format(Locale.ENGLISH, "%.2f", discountNumValue)
                b.tvTargetArchivePredictValue.text = highlightText(
                    full = discountNum + "%",
                    target = discountNum,
                    highlightColor = ContextCompat.getColor(requireContext(), R.color.text_black_color),
                    textSize = resources.getDimension(UikitR.dimen.sp_24).toInt()
                )

                // For example 87.5 becomes "87.50", shown as "87.50/100".
                val pursueHealth = String.format(Locale.ENGLISH, "%.2f", target.pursueHealthDegree)
                b.tvTargetExecutionHealthValue.text = highlightText(
                    full = pursueHealth + "/100",
                    target = pursueHealth,
                    highlightColor = ContextCompat.getColor(requireContext(), R.color.text_black_color),
                    textSize = resources.getDimension(UikitR.dimen.sp_24).toInt()
                )

                // drop(1) removes the leading sign character; the icon is picked from the string.
                // "+3.5" shows "3.5" with the rise icon, and "-1.2" shows "1.2" with the decline
                // icon. An empty string shows as empty.
                b.tvTargetIncrease.text = target.achieveRateInfo.drop(1)
                b.tvTargetIncrease.setCompoundDrawablesRelativeWithIntrinsicBounds(if (target.achieveRateInfo.contains("-")) R.drawable.ic_decline else R.drawable.ic_rise, 0, 0, 0)

                b.tvTargetDecrease.text = target.pursueHealthDegreeInfo.drop(1)
                b.tvTargetDecrease.setCompoundDrawablesRelativeWithIntrinsicBounds(if (target.pursueHealthDegreeInfo.contains("-")) R.drawable.ic_decline else R.drawable.ic_rise, 0, 0, 0)

                // 认知碎片滚动显示
                val cognitionList = target.cognitionFragment.split(",")
                // An empty cognitionFragment splits into one empty item, not an empty list.
                binding.vmAdvice.setItems(cognitionList)
                // 设置点击事件
                binding.vmAdvice.setOnClickListener {
                }
                binding.vmAdvice.startScrolling()

                // 格式化数据更新时间
                b.tvTime.text = String.format(Locale.ENGLISH, ContextCompat.getString(requireContext(), R.string.update_to), target.dataUpdateTime.formatYMDHM())

                // ✅ 显示终极目标按钮
                showGoalBtn = target.showGoalBtn
                b.ivAddTarget.visibility = View.VISIBLE

                // 如果没有缓存值，从 UserCache 获取
                var goalCount = cachedGoalCount
                // A count of 0 or 1 shows the add-target guide until it has been dismissed once,
                // by tap here or by the back handler.
                if (goalCount == 0) {
                    goalCount = UserCache.getGoalCount()
                }
                // 判断：目标数量 <= 1 个时才显示引导视图
                if (goalCount <= 1 && !UserCache.isGuideAddTargetShown()) {
                    // Dismissing is stored in UserCache, so the guide stays off across launches.
                    b.guideAddTarget.root.visibility = View.VISIBLE
                    b.guideAddTarget.root.setOnClickListener {
                        b.guideAddTarget.root.visibility = View.GONE
                        // 保存引导已显示的状态（只处理一次）
                        UserCache.saveGuideAddTarget(true)
                    }
                } else {
                    b.guideAddTarget.root.visibility = View.GONE
                }

                // 显示添加任务按钮
                b.ivAddTask.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // Errors are logged through the injected logger and otherwise dropped, so a bad detail
            // leaves the summary partly updated instead of crashing.
            logger.e(e, "summary(), e:${e.message}")
        }
    }

    private var createTime: Long = 0
    private var endTime: Long = 0
    private var countdownTimer: CountDownTimer? = null
    /**
     * Bound to the main looper. onPause and startHomeCountdown clear all of its pending messages.
     */
    private val handler = Handler(Looper.getMainLooper()) // 主线程 Handler

    /**
     * 安全地提取阶段数字（避免崩溃）
     */
    fun extractStageNumber(stageInfo: String): Int? {
        // Needs only two "_"-separated parts, unlike updateSummary, which needs three. "Stage_3"
        // gives 3, while "Stage_x" and "" give null.
        return try {
            when {
                stageInfo.isEmpty() -> null
                else -> {
                    val parts = stageInfo.split("_")
                    if (parts.size >= 2) parts[1].toIntOrNull() else null
                }
            }
        } catch (e: Exception) {
            Log.w("HomeFragment", "extractStageNumber(), 解析失败: stageInfo=$stageInfo, error=${e.message}")
            null
        }
    }

    /**
     * 根据阶段号从列表中获取颜色值
     * @param stageIndex 阶段号（1-4）
     * @param stages 阶段列表
     * @return 颜色值，如果找不到或解析失败则返回后备颜色
     */
    private fun getStageColorFromList(stageIndex: Int, stages: List<GoalStageResp>): Int {
        // Color.parseColor accepts strings such as "#FF8800". A stage that is absent, has a null
        // colour or has an unparsable one falls back to getStageColorRes.
        return stages.find { it.stageIndex == stageIndex }?.color?.let { colorStr ->
            try {
                Color.parseColor(colorStr)
            } catch (e: Exception) {
                Log.w("HomeFragment", "getStageColorFromList(), 解析颜色失败: colorString=$colorStr, 使用后备颜色")
                getStageColorRes(stageIndex)
            }
        } ?: run {
            Log.w("HomeFragment", "getStageColorFromList(), 找不到阶段${stageIndex}, 使用后备颜色")
            getStageColorRes(stageIndex)
        }
    }


    /**
     * 刷新目标数据
     *
     * @param goalId 目标ID，如果为 null 则使用上次的目标ID（无效时请求默认目标）
     * @param silent 是否静默刷新（不显示加载动画），默认 false
     */
    fun refreshTargetData(goalId: Int? = null, silent: Boolean = false) {
        // 🔧 如果显式传入了 goalId，标记跳过下次 onResume 刷新
        if (goalId != null) {
            // An explicit id marks the next onResume to skip its reload, so returning to the
            // screen does not load the same goal again.
            skipNextResumeRefresh = true
            Log.d("HomeFragment", "refreshTargetData() 显式 stageId=$goalId，标记 skipNextResumeRefresh=true")
        }

        // 🔧 如果 goalId 为 null，使用上次的目标ID
        val actualGoalId = goalId ?: lastGoalId.takeIf { it > 0 }

        // Without an explicit id, lastGoalId is used only when above 0. Otherwise null is passed
        // and loadTargetDetail requests the default goal with an empty key.
        Log.d("HomeFragment", "refreshTargetData(), stageId=$goalId, goalId=$actualGoalId, silent=$silent")
        UserActionLogger.log("刷新目标数据", "stageId=$goalId, silent=$silent")
        // 使用统一的 loadTargetDetail 方法
        loadTargetDetail(
            goalId = actualGoalId,
            dismissLoading = false,
            silent = silent
        )
    }

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }
}

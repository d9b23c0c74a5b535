/*
 * Drives the profile screen: it shows the coach profile, VIP state, five wealth scores and the
 * question list, and sends taps to navigation graphs, main tabs, web pages and the wealth detail
 * screen. onViewCreated wires the click listeners, registers the permission launcher and asks
 * StartLoginViewModel to re-authenticate. It then calls refreshFinance and mainViewModel.preload,
 * which takes one callback per kind of data, and observes AppSessionClearer streams so later
 * changes rebind the same views. Coach and protocol data are kept in fields, so the logout dialog
 * and web links use whatever arrived last. Wealth scores are fetched again when a web page returns
 * RESULT_OK, on every resume after the first, and on wealthChanged.
 */
package com.brarimex.lifescript.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.repository.AppVersionRepository
import com.brarimex.data.network.response.model.AppProtocol
import com.brarimex.data.network.response.model.Archives
import com.brarimex.data.network.response.model.Coach
import com.brarimex.data.network.response.model.WealthOverview
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.FragmentMeBinding
import com.brarimex.lifescript.ui.activity.CommonWebViewActivity
import com.brarimex.lifescript.ui.activity.WealthDetailActivity
import com.brarimex.lifescript.ui.adapter.QuestionAdapter
import com.brarimex.lifescript.ui.dialog.ConfigurableDialog
import com.brarimex.lifescript.ui.dialog.ConfirmDialog
import com.brarimex.lifescript.ui.dialog.PhotoPickerDialog
import com.brarimex.lifescript.util.LogoutRedirectAction
import com.brarimex.lifescript.util.PayUtil
import com.brarimex.lifescript.viewmodel.MainViewModel
import com.brarimex.lifescript.viewmodel.PayPlanViewModel
import com.brarimex.lifescript.viewmodel.StartLoginViewModel
import com.brarimex.logger.interfaces.Logger
import com.brarimex.uikit.ext.versionName
import dagger.hilt.android.AndroidEntryPoint
import session.AppSessionClearer
import javax.inject.Inject

/**
 * 我的页面
 */
@AndroidEntryPoint
class MeFragment : Hilt_MeFragment<FragmentMeBinding>() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var appVersionRepository: AppVersionRepository

    // 账号设置需要的信息
    var coach: Coach? = null
    /**
     * Written by bindArchives each time archives are delivered, even when the value is null.
     */
    var archives: Archives? = null

    // 应用协议
    var appProtocol: AppProtocol? = null

    // 申请存储权限
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    // 退出确认弹窗
    var confirmDialog: ConfigurableDialog? = null
    /**
     * Scoped to the host activity, so other fragments of that activity that use activityViewModels
     * get this same instance; it supplies the coach, archives, wealth, logout and preload calls.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment; requireParentFragment throws if this fragment has no parent
     * when the property is first read.
     */
    val payPlanViewModel: PayPlanViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Owned by the activity, so this view model lives as long as the activity and not just as long
     * as this fragment.
     */
    val startLoginViewModel: StartLoginViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * The list holds protocol items (AppProtocolItem); a tap opens the item's web page.
     */
    val questionAdapter = QuestionAdapter { question ->
        UserActionLogger.logClick("我的提问", "查看回复")
        MeFragmentCallback(this, 5).invoke(question)
    }

    /**
     * Built on first use: the AI coach image picker, the avatar picker and (financeLazy) the
     * payment helper.
     */
    val coachLazy = lazy { MeFragmentAction(this, 1)() as PhotoPickerDialog }
    val archivesLazy = lazy { MeFragmentAction(this, 0)() as PhotoPickerDialog }

    // 首次 onResume 时不重复刷新
    var firstResume = true
    val financeLazy = lazy { MeFragmentAction(this, 2)() as PayUtil }


    override fun getViewBinding(): FragmentMeBinding =
        FragmentMeBinding.inflate(layoutInflater)

    override fun onViewCreated() {
        binding.tvAppVersion.text = "Version ${requireContext().versionName()}"

        // On older devices only a granted result clears Glide's in-memory cache; if permission is
        // denied there, a tap on the clear-cache item has no visible effect.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                Glide.get(requireContext()).clearMemory()
            }
        }
        // 原价增加删除线
        binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // 问题列表
        binding.rcvQuestion.adapter = questionAdapter

        // The avatar opens the avatar picker and the edit icon the edit-info screen.
        binding.civHead.setOnClickListener(MeFragmentClickListener(this, 1))
        binding.tvAllPlan.setOnClickListener {
            UserActionLogger.logClick("我的页面", "首页会员卡片")
            // 全部套餐
            MeFragmentClickListener(this, 4).onClick(it)
        }
        binding.clVipTrue.setOnClickListener(MeFragmentClickListener(this, 5))
        binding.ivEdit.setOnClickListener(MeFragmentClickListener(this, 6))
        binding.clAccountManage.setOnClickListener(MeFragmentClickListener(this, 7))
        binding.clWealthTime.setOnClickListener { openWealthDetail("TIME", "时间") }
        binding.clWealthSocial.setOnClickListener { openWealthDetail("SOCIAL", "社交") }
        binding.clWealthSpiritual.setOnClickListener { openWealthDetail("SPIRITUAL", "精神") }
        binding.clWealthPhysical.setOnClickListener { openWealthDetail("PHYSICAL", "身体") }
        binding.clWealthFinancial.setOnClickListener { openWealthDetail("FINANCIAL", "财务") }
        binding.clXiaohongshu.setOnClickListener(MeFragmentClickListener(this, 13))
        // Fetches fresh coach data before deciding, instead of reading the cached field; only a
        // non-VIP coach is sent to the claim page, and the fetched coach also replaces the field.
        binding.clClaimVip.setOnClickListener {
            requestCoachInfo {
                if (!it.isVip) {
                    MeFragmentClickListener(this, 14).onClick(null)
                }
            }
        }
        binding.clTargetComplete.setOnClickListener {
            UserActionLogger.logClick("计划与目标", "目标成就")
            MeFragmentClickListener(this, 15).onClick(it)
        }
        binding.clAiCoach.setOnClickListener(MeFragmentClickListener(this, 16))
        binding.clHelpFeedback.setOnClickListener {
            UserActionLogger.logClick("我的页面", "帮助与反馈")
            MeFragmentClickListener(this, 17).onClick(it)
        }
        binding.clUserProtocol.setOnClickListener {
            UserActionLogger.logClick("我的页面", "会员协议")
            MeFragmentClickListener(this, 18).onClick(it)
        }
        binding.clPrivacyRegulations.setOnClickListener {
            UserActionLogger.logClick("我的页面", "隐私条例")
            MeFragmentClickListener(this, 19).onClick(it)
        }
        binding.clClearCache.setOnClickListener {
            UserActionLogger.logClick("我的页面", "清理缓存")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Glide.get(requireContext()).clearMemory()
            } else {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        binding.clCheckUpdate.setOnClickListener {
            UserActionLogger.logClick("我的页面", "更新检测")
            MeFragmentClickListener(this, 0).onClick(it)
        }
        binding.clLogoff.setOnClickListener(MeFragmentClickListener(this, 2))
        binding.clLogout.setOnClickListener { showLogoutDialog() }

        // Success does nothing here and failure is only logged.
        startLoginViewModel.startAuth(requireActivity(), true,
            {},
            { code, msg -> logger.w("MeFragment", "startAuth: failed to refresh token : $code $msg") },
            null)
        // 加载头像
        val agentAvatar = UserCache.getAgentAvatar()
        // An empty cached avatar leaves the AI coach image as it was laid out; agentAvatarChanged
        // below loads it later.
        if (agentAvatar.isNotEmpty()) {
            Glide.with(requireContext())
                .load(agentAvatar)
                .circleCrop()
                .into(binding.ivAiCoachAvatar)
        }
        // Scores are requested here; preload's third callback binds the recommended plan.
        refreshFinance()
        // 预加载缓存
        mainViewModel.preload({
            coach = it
            it?.let(::bindCoach)
        }, ::bindArchives, MeFragmentCallback(this, 8), {
            // Until this runs, appProtocol is null and the protocol and web links open with a null
            // URL.
            appProtocol = it
        }, {
            questionAdapter.submitList(it)
        })

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again for the next view.
        AppSessionClearer.coachChanged.observe(viewLifecycleOwner) {
            coach = it
            bindCoach(it)
        }
        AppSessionClearer.archivesChanged.observe(viewLifecycleOwner) { bindArchives(it) }
        // Fetches the overview again instead of using the emitted value.
        AppSessionClearer.wealthChanged.observe(viewLifecycleOwner) { refreshFinance() }
        AppSessionClearer.agentAvatarChanged.observe(viewLifecycleOwner) { avatar ->
            Glide.with(requireContext())
                .load(avatar)
                .circleCrop()
                .into(binding.ivAiCoachAvatar)
        }
    }

    /**
     * 刷新财富信息
     */
    fun refreshFinance() {
        // On success, each of the five cards is rebound with its own empty color and score color.
        // A failure is only logged and leaves the previous scores on screen.
        mainViewModel.fetchWealthOverview(onStart = {}, onSuccess = MeFragmentCallback(this, 11), onFail = { code, msg ->
            logger.w("MeFragment", "requestFinance: failed $code $msg")
        })
    }

    /**
     * Registered in a property initializer so it happens while the fragment is being created,
     * which the Activity Result API requires before the fragment starts. A RESULT_OK from the web
     * page refreshes the wealth scores. Every result also goes to MeFragmentResultCallback(1), which
     * reloads the archives when the edit-info screen returns result_edit_user_info.
     */
    val webLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            refreshFinance()
        }
        MeFragmentResultCallback(this, 1).onActivityResult(it)
    }

    /**
     * Both values may be null, for example before the protocol has loaded; they are passed as the
     * params_title and params_web_url extras.
     */
    fun openWebPage(title: String?, url: String?) {
        webLauncher.launch(Intent(requireContext(), CommonWebViewActivity::class.java).apply {
            putExtra("params_title", title)
            putExtra("params_web_url", url)
        })
    }

    /**
     * 显示退出登录弹窗
     */
    fun showLogoutDialog() {
        // If no coach is loaded or the coach has no bound mobile number, the two-action dialog is
        // shown: its first action opens account settings and its second logs out. If a mobile
        // number is bound, a plain confirmation runs conductLogout on confirm.
        if (coach?.mobile.isNullOrEmpty()) {
            ConfigurableDialog(requireContext(), {
                MeFragmentClickListener(this, 7).onClick(null)
            }, {
                conductLogout()
            }).show()
        } else {
            ConfirmDialog(
                requireContext(),
                requireContext().getString(R.string.sure_exit),
                ::conductLogout).show()
        }
    }

    /**
     * 执行退出登录
     */
    fun conductLogout() {
        // On success the login screen opens and the whole activity is recreated, so all of its
        // fragments are rebuilt after logout. On failure the screen stays as it is and the error is
        // only logged.
        mainViewModel.logout(onStart = {}, onSuccess = {
            startLoginViewModel.oneKeyLoginUtil?.let { LogoutRedirectAction(it).invoke() }
            requireActivity().recreate()
        }, onFail = { code, msg ->
            logger.w("MeFragment", "logout: failed $code $msg")
        })
    }

    /**
     * 请求教练信息
     */
    fun requestCoachInfo(callback: (Coach) -> Unit) {
        // The fetched coach overwrites the field before the callback runs, so the callback and a
        // later logout dialog see the same data; on failure the callback is never called.
        mainViewModel.requestCoach({}, false, {
            coach = it
            callback(it)
        }, { code, msg ->
            logger.w("MeFragment", "requestCoachInfo: failed $code $msg")
        })
    }

    override fun onResume() {
        super.onResume()
        // The first resume comes right after onViewCreated, which has already called
        // refreshFinance, so only later resumes, such as returning from another screen, fetch
        // again.
        if (firstResume) {
            firstResume = false
        } else {
            refreshFinance()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        webLauncher.unregister()
    }

    /**
     * The nickname is replaced only when it is non-empty, and bindArchives may also write
     * tvNickname, so the name on screen is whichever non-empty value was bound last.
     */
    fun bindCoach(coach: Coach) {
        // 头像
        Glide.with(requireContext())
            .load(coach.avatar)
            .into(binding.civHead)
        // 昵称
        if (coach.nickname.isNotEmpty()) {
            binding.tvNickname.text = coach.nickname
        }

        // ID
        binding.tvId.text = getString(R.string.id_string, coach.id)
        // 手机号
        binding.tvState.text = coach.mobile ?: getString(R.string.unbind)

        // 完成目标数
        binding.tvTargetNum.text = coach.completeGoalNum.toString()

        // VIP信息
        val isForever = coach.vipInfo?.vipName == getString(R.string.forever_vip) || coach.vipInfo?.vipName == "折扣会员"
        // isForever is true when vipName equals the forever_vip string or the literal 折扣会员. For a
        // VIP it picks the level label and hides the claim card, while a subscription VIP still
        // sees it.
        if (coach.isVip) {
            val vipText = if (isForever) getString(R.string.forever_vip) else  getString(R.string.subscription_vip)
            binding.tvVipLevel.text = vipText

            binding.clVipTrue.isVisible = true
            binding.clVipFalse.isVisible = false
            binding.tvMedal.isVisible = false
            binding.tvFreeUse.isVisible = false
            binding.clClaimVip.isGone = isForever
        } else {
            binding.clVipTrue.isVisible = false
            binding.clVipFalse.isVisible = true
            binding.tvMedal.isVisible = true
            binding.tvFreeUse.isVisible = true
            binding.clClaimVip.isVisible = true
        }
    }

    /**
     * If archives is null or archivesName is empty, the current nickname stays as it is.
     */
    fun bindArchives(archives: Archives?) {
        this.archives = archives
        if (!archives?.archivesName.isNullOrEmpty()) {
            binding.tvNickname.text = archives?.archivesName
        }
    }

    /**
     * 绑定财富分析数据
     */
    fun bindWealthScore(view: AppCompatTextView, finance: WealthOverview, text: String, color: Int, colorResId: Int) {
        // Example: a score of 87.5 gives "87.5/100". Characters 0 to 4 get the type color at 16sp,
        // and characters 4 to 8, the "/100" part, get gray at 10sp.
        if (finance.hasData) {
            // Rounds to one decimal using the default locale, so the decimal separator follows the
            // device language.
            val score = String.format("%.1f", finance.score)
            val fullText = "$score/100"

            val scoreColor = ContextCompat.getColor(requireContext(), colorResId)
            val slashColor = ContextCompat.getColor(requireContext(), R.color.color_gray_a6)

            // scaledDensity converts sp to the pixel sizes that AbsoluteSizeSpan is given here; at
            // 3.0 the score is 48 px and the suffix is 30 px.
            val density = resources.displayMetrics.scaledDensity
            val spannable = SpannableStringBuilder(fullText)

            spannable.setSpan(
                AbsoluteSizeSpan((16 * density).toInt()),
                0,
                score.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(scoreColor),
                0,
                score.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.setSpan(
                AbsoluteSizeSpan((10 * density).toInt()),
                score.length,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(slashColor),
                score.length,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            view.text = spannable
            view.setTypeface(null, Typeface.NORMAL)
        } else {
            // Without data, the placeholder gets a flat color and an 11sp size. The data branch
            // sets no color or size on the view itself, because its spans override these for their
            // ranges.
            view.text = text
            view.setTextColor(color)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            view.setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * type selects the wealth dimension and name is sent both as the title extra and as the
     * click-log label. The screen is started without a result, so after returning, scores refresh
     * only through onResume.
     */
    fun openWealthDetail(type: String, name: String) {
        UserActionLogger.logClick("财富卡片", name)
        startActivity(Intent(requireContext(), WealthDetailActivity::class.java).apply {
            putExtra("params_wealth_type", type)
            putExtra("params_wealth_name", name)
        })
    }

}

/*
 * One click listener serves the Me screen's buttons. Each instance is built with a fixed
 * actionIndex, and onClick switches on it. A tap is logged through UserActionLogger in most
 * branches, then either launches an activity through the fragment's webLauncher, shows a dialog or
 * web page, or starts a coroutine. Work that needs a result later is handed to MeFragmentAction
 * and MeFragmentCallback objects built with their own indices. The requestWithCallback extension
 * loads the protocol list when the fragment has none yet and passes the result to a callback.
 */
package com.brarimex.lifescript.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.brarimex.data.network.log.NetworkLogManager
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.AppProtocol
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.activity.AllPayPlanActivity
import com.brarimex.lifescript.ui.activity.BoundPhoneNumberActivity
import com.brarimex.lifescript.ui.activity.CompletedTargetActivity
import com.brarimex.lifescript.ui.activity.EditUserInfoActivity
import com.brarimex.lifescript.ui.activity.FeedbackActivity
import com.brarimex.lifescript.ui.activity.NewPhoneNumberActivity
import com.brarimex.lifescript.ui.activity.PermanentMemberActivity
import com.brarimex.lifescript.ui.dialog.ConfirmDialog
import com.brarimex.lifescript.viewmodel.ClearGuideCacheAndRefresh
import com.brarimex.lifescript.viewmodel.FetchProtocolCoroutine
import access.AccessChecker
import kotlinx.coroutines.launch

/**
 * actionIndex is fixed when the listener is built; any value not matched below, negatives
 * included, falls through to the cache-clearing branch.
 */
class MeFragmentClickListener(val meFragment: MeFragment, val actionIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionIndex) {
            0 -> {
                UserActionLogger.log("点击检查更新")
                val activity = meFragment.requireActivity()
                // requireActivity runs on the tap, before the coroutine starts, and the check runs
                // in the fragment's lifecycleScope, so it is cancelled with that lifecycle.
                meFragment.lifecycleScope.launch {
                    ManualUpdateCheck(meFragment, activity).check()
                }
            }
            1 -> {
                UserActionLogger.log("点击修改头像")
                meFragment.archivesLazy.value.show()
            }
            2 -> {
                UserActionLogger.log("点击注销账号")
                // Account deletion runs only through the confirm lambda given to ConfirmDialog,
                // which calls MeFragmentAction index 11.
                ConfirmDialog(
                    meFragment.requireContext(),
                    meFragment.requireContext().getString(R.string.logoff),
                    { MeFragmentAction(meFragment, 11)() },
                    meFragment.requireContext().getString(R.string.logoff_confirm_content),
                    meFragment.requireContext().getString(R.string.logoff_confirm)
                ).show()
            }
            3 -> {
                UserActionLogger.log("点击退出登录")
                meFragment.showLogoutDialog()
            }
            4 -> {
                UserActionLogger.log("点击查看全部套餐")
                val intent = Intent(meFragment.requireContext(), AllPayPlanActivity::class.java)
                intent.putExtra("from_fragment", "Me Fragment")
                meFragment.webLauncher.launch(intent)
            }
            5 -> {
                UserActionLogger.log("点击VIP续费")
                // The return inside let exits onClick itself, because run and let are inline; that
                // is how permanent and discount members skip the plan list below.
                run {
                    // takeIf passes only when isVip is true; a null coach, a null isVip or false
                    // all fall through to AllPayPlanActivity with the vip info and scene extras.
                    meFragment.coach?.isVip?.takeIf { it }?.let {
                        if (meFragment.coach?.vipInfo?.vipName == meFragment.requireContext().getString(R.string.forever_vip) ||
                            meFragment.coach?.vipInfo?.vipName == "折扣会员") {
                            val intent = Intent(meFragment.requireContext(), PermanentMemberActivity::class.java)
                            intent.putExtra("from_fragment", "Me Fragment")
                            meFragment.webLauncher.launch(intent)
                            return
                        }
                    }
                    val intent = Intent(meFragment.requireContext(), AllPayPlanActivity::class.java)
                    intent.putExtra("from_fragment", "Me Fragment")
                    intent.putExtra("vip_info", meFragment.coach?.vipInfo)
                    intent.putExtra("scene", "me_fragment")
                    meFragment.webLauncher.launch(intent)
                }
            }
            6 -> {
                UserActionLogger.log("点击编辑用户信息")
                val intent = Intent(meFragment.requireContext(), EditUserInfoActivity::class.java)
                intent.putExtra("key_user_info", meFragment.archives)
                meFragment.webLauncher.launch(intent)
            }
            7 -> {
                UserActionLogger.log("点击账号管理")
                // isNullOrEmpty treats a null coach like an empty mobile, so either case opens the
                // new-number screen with login type 1; a bound number goes to
                // BoundPhoneNumberActivity with login type 2.
                if (meFragment.coach?.mobile.isNullOrEmpty()) {
                    val intent = Intent(meFragment.requireContext(), NewPhoneNumberActivity::class.java).apply {
                        putExtra("key_login_type", 1)
                        putExtra("key_from_me_fragment", true)
                    }
                    meFragment.webLauncher.launch(intent)
                } else {
                    val intent = Intent(meFragment.requireContext(), BoundPhoneNumberActivity::class.java).apply {
                        // coach!! follows the check above, which only passes for a non-empty
                        // mobile and therefore a non-null coach.
                        putExtra("key_mobile", meFragment.coach!!.mobile)
                        putExtra("key_login_type", 2)
                        putExtra("key_from_me_fragment", true)
                    }
                    meFragment.webLauncher.launch(intent)
                }
            }
            8 -> {
                // Indices 8 to 12 each pass one wealth category key and its localized title to
                // openWealthDetail.
                meFragment.openWealthDetail("FINANCIAL", meFragment.getString(R.string.wealth_financial))
            }
            9 -> {
                meFragment.openWealthDetail("TIME", meFragment.getString(R.string.wealth_time))
            }
            10 -> {
                meFragment.openWealthDetail("SOCIAL", meFragment.getString(R.string.wealth_social))
            }
            11 -> {
                meFragment.openWealthDetail("SPIRITUAL", meFragment.getString(R.string.wealth_spiritual))
            }
            12 -> {
                meFragment.openWealthDetail("PHYSICAL", meFragment.getString(R.string.wealth_physical))
            }
            13 -> {
                UserActionLogger.log("点击小红书")
                meFragment.logger.d("xiaohongshu()")
                // Uses the implicit VIEW action, so whichever installed app handles the link opens
                // the profile.
                meFragment.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://www.xiaohongshu.com/user/profile/PROFILE_ID?xsec_token=XSEC_TOKEN&xsec_source=pc_search")
                    )
                )
            }
            14 -> {
                UserActionLogger.log("点击领取会员")
                meFragment.logger.d("claimVip()")
                meFragment.openWebPage("领取会员活动详情", "https://app.example/help/share-get-member.html")
            }
            15 -> {
                UserActionLogger.log("点击已完成目标")
                // When canAccess returns false the tap is logged but no screen opens.
                if (!AccessChecker.canAccess()) return
                val intent = Intent(meFragment.requireContext(), CompletedTargetActivity::class.java)
                intent.putExtra("from_fragment", "Me Fragment")
                meFragment.webLauncher.launch(intent)
            }
            16 -> {
                UserActionLogger.log("点击AI教练形象")
                meFragment.coachLazy.value.show()
            }
            17 -> {
                UserActionLogger.log("点击帮助与反馈")
                meFragment.webLauncher.launch(Intent(meFragment.requireContext(), FeedbackActivity::class.java))
            }
            18 -> {
                UserActionLogger.log("点击用户协议")
                // appProtocol is null until the protocol list has loaded; then a fetch starts and
                // MeFragmentCallback index 12 gets the result.
                val pf = meFragment.appProtocol
                if (pf == null) {
                    meFragment.requestWithCallback(MeFragmentCallback(meFragment, 12))
                } else {
                    // The first agreement whose title contains the localized user-agreement text
                    // is opened; if none matches, find returns null and the tap does nothing.
                    pf.find { it.agreementTitle.contains(meFragment.requireContext().getString(R.string.user_protocol)) }?.let {
                        meFragment.openWebPage(it.agreementTitle, it.agreementUrl)
                    }
                }
            }
            19 -> {
                UserActionLogger.log("点击隐私政策")
                val pf = meFragment.appProtocol
                if (pf == null) {
                    // Same as the user agreement, but MeFragmentCallback index 14 handles the
                    // fetched list and the match is on the privacy policy title.
                    meFragment.requestWithCallback(MeFragmentCallback(meFragment, 14))
                } else {
                    pf.find { it.agreementTitle.contains(meFragment.requireContext().getString(R.string.privacyPolicy)) }?.let {
                        meFragment.openWebPage(it.agreementTitle, it.agreementUrl)
                    }
                }
            }
            else -> {
                UserActionLogger.log("点击清除缓存")
                // Glide requires clearDiskCache off the main thread and clearMemory on it, so the
                // disk clear runs on its own thread while the memory clear stays on the click
                // thread.
                Thread {
                    Glide.get(meFragment.requireContext()).clearDiskCache()
                }.start()
                try {
                    Glide.get(meFragment.requireContext()).clearMemory()
                } catch (e: Exception) { e.printStackTrace() }
                try {
                    val ctx = meFragment.requireContext()
                    // Only files whose names start with share_ are deleted from the external and
                    // internal cache directories; a null listing, such as a missing external cache
                    // dir, is skipped.
                    ctx.externalCacheDir?.listFiles()?.filter { it.name.startsWith("share_") }?.forEach { it.delete() }
                    ctx.cacheDir.listFiles()?.filter { it.name.startsWith("share_") }?.forEach { it.delete() }
                } catch (e: Exception) { e.printStackTrace() }

                // User action and network logs are cleared together with the image caches.
                UserActionLogger.clearAllLogs()
                NetworkLogManager.clearAllLogs()
                val viewModel = meFragment.mainViewModel
                val onStart = MeFragmentAction(meFragment, 3)
                val onSuccess = MeFragmentAction(meFragment, 4)
                val onFail = MeFragmentCallback(meFragment, 13)
                // The refresh runs in the view model's scope, not the fragment's; MeFragmentAction
                // 3 and 4 are wrapped as start and success lambdas, and MeFragmentCallback 13
                // handles failure.
                viewModel.viewModelScope.launch {
                    ClearGuideCacheAndRefresh({ onStart() }, { onSuccess() }, viewModel, onFail)
                }
            }
        }
    }
}

/**
 * 协议列表未加载时先请求（类型 "2"，与 preload 的 protocol 相同），成功后交给 onSuccess；失败只记录
 */
internal fun MeFragment.requestWithCallback(onSuccess: (AppProtocol) -> Unit) {
    // Uses the main view model's scope, so the fetch is tied to the view model rather than to this
    // fragment's lifecycle.
    val viewModel = mainViewModel
    viewModel.viewModelScope.launch {
        FetchProtocolCoroutine({}, viewModel, false, onSuccess) { code, msg ->
            logger.w("MeFragment", "protocol: failed $code $msg")
        }
    }
}

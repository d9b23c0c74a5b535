/*
 * Dispatches on the integer a to one of twenty actions on the object b, casting b to the type that
 * branch needs. A wrong pairing of a and b fails with ClassCastException. Some branches show a
 * loading dialog or change state and return Unit; others build and return an object such as an
 * adapter, a LoadingDialog or a WebView. Values 0 to 18 are handled explicitly, and every other
 * value treats b as a BaseFragment.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.databinding.ActivityTestingWebviewBinding
import com.brarimex.lifescript.databinding.FragmentUserinfoFlagBinding
import com.brarimex.lifescript.ui.adapter.ImageGrowthDetailAdapter
import com.brarimex.lifescript.ui.adapter.SelectTargetAdapter
import com.brarimex.lifescript.ui.adapter.SelectTargetCandidateAdapter
import com.brarimex.lifescript.ui.adapter.SelectTargetCompletionAdapter
import com.brarimex.lifescript.ui.adapter.SelectTargetListAdapter
import com.brarimex.lifescript.ui.dialog.AddActionDialog
import com.brarimex.lifescript.ui.dialog.SelectTargetDialog
import com.brarimex.lifescript.ui.dialog.TargetCandidateDialog
import com.brarimex.lifescript.ui.dialog.TargetListDialog
import com.brarimex.lifescript.ui.fragment.ActionFragment
import com.brarimex.lifescript.ui.fragment.RecordingFragment
import com.brarimex.lifescript.ui.fragment.UserInfoFlagFragment
import com.brarimex.lifescript.util.OneKeyLoginUtil
import com.brarimex.uikit.base.BaseActivity
import com.brarimex.uikit.base.BaseFragment
import com.brarimex.uikit.dialog.LoadingDialog
import kotlin.jvm.internal.Ref
import toast.showToast2

internal class AdapterClickCallback(
    val b: Any, val a: Int
) : Function0<Any?> {
    /**
     * A result other than Unit comes only from branches 3, 6, 8 to 13, 17, 18 and the default
     * branch, so callers must know which kind they asked for.
     */
    override fun invoke(): Any? {
        when (a) {
            0 -> {
                val activity = b as EditUserInfoActivity
                activity.loadingDialog.show()
                return Unit
            }
            1 -> {
                val activity = b as FeedbackActivity
                activity.loadingDialog.show()
                return Unit
            }
            2 -> {
                val activity = b as FeedbackHistoryActivity
                activity.loadingDialog.show()
                return Unit
            }
            // The adapter is built around an ItemClickCallback of kind 1 that is bound to the same
            // activity.
            3 -> return ImageGrowthDetailAdapter(ItemClickCallback(b as GrowthLensDetailActivity, 1))
            4 -> {
                val activity = b as MainActivity
                // This only clears the activity's dirty flag and returns Unit.
                activity.dirty = false
                return Unit
            }
            5 -> {
                val activity = b as PermanentMemberActivity
                activity.loadingDialog.show()
                return Unit
            }
            // Two casts must hold here: b must be a TestingWebActivity, and its binding must be an
            // ActivityTestingWebviewBinding. The WebView itself is returned.
            6 -> return ((b as TestingWebActivity).binding as ActivityTestingWebviewBinding).webView
            7 -> {
                val activity = b as WealthDetailActivity
                // The click is logged with the activity's wealthName before the pay plan screen
                // opens. If no user is cached, null is passed as the vip info.
                UserActionLogger.logClick("\u8d22\u5bcc\u8be6\u60c5-AI\u8282\u70b9\u9501\u5b9a", activity.wealthName)
                val userInfo = UserCache.getUserInfo()
                AllPayPlanActivity.start(activity, userInfo?.vipInfo)
                return Unit
            }
            8 -> {
                // Any Context is accepted here, and the new dialog is returned without being
                // shown.
                val self = b as Context
                return LoadingDialog(self)
            }
            // Branches 9 and 12 both need a SelectTargetDialog, but they wrap callbacks of
            // different kinds (12 and 15) and build different adapters.
            9 -> return SelectTargetCompletionAdapter(ItemClickCallback(b as SelectTargetDialog, 12))
            10 -> return SelectTargetCandidateAdapter(ItemClickCallback(b as TargetCandidateDialog, 13))
            11 -> return SelectTargetListAdapter(ItemClickCallback(b as TargetListDialog, 14))
            12 -> return SelectTargetAdapter(ItemClickCallback(b as SelectTargetDialog, 15))
            13 -> {
                val self = b as ActionFragment
                // requireContext throws if the fragment is not attached, so this branch must run
                // while it is attached.
                return LoadingDialog(self.requireContext())
            }
            14 -> {
                // If the holder's element is still null, the same
                // UninitializedPropertyAccessException a lateinit read would raise is thrown. The
                // dialog is only dismissed when it is set.
                val self = b as Ref.ObjectRef<*>
                val localDialog = self.element
                    ?: throw UninitializedPropertyAccessException("lateinit property dialog has not been initialized")
                (localDialog as AddActionDialog).dismiss()
                return Unit
            }
            15 -> {
                val self = b as RecordingFragment
                // startActivity can throw, for example when no activity handles the intent. Any
                // exception is caught and a fixed toast is shown instead, so this branch always
                // returns Unit.
                try {
                    self.startActivity(Intent(Settings.ACTION_SETTINGS))
                } catch (e: Exception) {
                    showToast2("\u8bf7\u624b\u52a8\u6253\u5f00\uff1a\u8bbe\u7f6e \u2192 \u9ad8\u7ea7\u529f\u80fd \u2192 \u667a\u80fd\u62d6\u653e", false)
                }
                return Unit
            }
            16 -> {
                val self = b as UserInfoFlagFragment
                self.loadingDialog.show()
                val binding = self.binding as FragmentUserinfoFlagBinding
                // The error icon and message are hidden while the loading dialog is shown, so an
                // earlier error does not stay visible behind it.
                binding.ivErrorIcon.visibility = View.GONE
                binding.tvErrorMsg.visibility = View.GONE
                return Unit
            }
            17 -> {
                val self = b as OneKeyLoginUtil
                // The dialog is built from the util's own context field.
                return LoadingDialog(self.context)
            }
            // Both branches delegate to the static helpers. The default branch receives every a
            // outside 0 to 18, so b must then be a BaseFragment.
            18 -> return BaseActivity.createLoadingDialog(b as BaseActivity<*>)
            else -> return BaseFragment.createLoadingDialog(b as BaseFragment<*>)
        }
    }
}

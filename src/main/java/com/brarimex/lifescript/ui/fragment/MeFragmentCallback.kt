/*
 * Turns one result value from login, payment, view-model and media-picker flows into MeFragment
 * updates, and the type fixed at construction chooses the branch. Each branch first casts value to
 * the shape it expects, so a caller must pair a type with the matching value or get a
 * ClassCastException. Several branches start a new loadWealthData or upload call and pass fresh
 * MeFragmentCallback and MeFragmentErrorHandler instances as its hooks, so one callback chains
 * into another. Branches that end an operation dismiss fragment.loadingDialog before showing the
 * result. Types 23 and above fall to the else branch.
 */
package com.brarimex.lifescript.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.RequestBuilder
import com.brarimex.data.network.response.model.AppProtocol
import com.brarimex.data.network.response.model.AppProtocolItem
import com.brarimex.data.network.response.model.Archives
import com.brarimex.data.network.response.model.Coach
import com.brarimex.data.network.response.model.FinanceItem
import com.brarimex.data.network.response.model.WealthOverview
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.FragmentMeBinding
import com.brarimex.lifescript.ui.activity.AppLazyProvider
import com.brarimex.lifescript.ui.activity.MainActivity
import com.brarimex.lifescript.ui.activity.SyncResultCallback
import com.brarimex.lifescript.ui.activity.UserInfoActivity
import com.brarimex.lifescript.viewmodel.uploadAndSetupAgentAvatar
import com.brarimex.lifescript.viewmodel.uploadAvatar
import com.brarimex.uikit.R as UiKitR
import com.luck.picture.lib.entity.LocalMedia
import app.media.LoginRedirector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import payment.PayResult
import java.io.File

/**
 * MeFragment 的单参数回调，type 决定执行哪一种处理
 */
class MeFragmentCallback(
    @JvmField val fragment: MeFragment,
    @JvmField val type: Int
) : Function1<Any?, Unit> {

    /**
     * Needed for the cast to List<WealthOverview> in type 11, whose element type cannot be checked
     * at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // A positive code opens MainActivity; zero or a negative code opens
                // UserInfoActivity, e.g. 1 goes to MainActivity and 0 to UserInfoActivity.
                val resultCode = value as Int
                fragment.logger.i("One key login success")
                val intent = if (resultCode > 0) {
                    Intent(fragment.requireContext(), MainActivity::class.java)
                } else {
                    Intent(fragment.requireContext(), UserInfoActivity::class.java)
                }
                // Started through the fragment's registered launcher so the activity's result
                // comes back to the fragment.
                fragment.webLauncher.launch(intent)
            }
            1 -> {
                val success = value as Boolean
                fragment.logger.d("goal complete status:$success")
                // Reloads only on success; the reload's success goes to type 17, which stores and
                // binds the coach.
                if (success) {
                    fragment.mainViewModel.loadWealthData(
                        onStart = AppLazyProvider(22),
                        onSuccess = MeFragmentCallback(fragment, 17),
                        onFail = SyncResultCallback(3)
                    )
                }
            }
            2 -> {
                val success = value as Boolean
                fragment.logger.d("wechat pay status:$success")
                if (success) {
                    // Reading financeLazy.value creates the lazy instance on first use.
                    fragment.financeLazy.value.showPaymentConfirm(0)
                }
            }
            3 -> {
                val success = value as Boolean
                fragment.logger.d("bind phone status:$success")
                if (success) {
                    // Same reload as type 4, but gated on success; success goes to type 15 and
                    // failure to error type 2.
                    fragment.mainViewModel.loadWealthData(
                        onStart = AppLazyProvider(20),
                        onSuccess = MeFragmentCallback(fragment, 15),
                        onFail = MeFragmentErrorHandler(fragment, 2)
                    )
                }
            }
            4 -> {
                val payResult = value as PayResult?
                fragment.logger.d("pay status: $payResult")
                // Reloads whatever the result is, including a null PayResult.
                fragment.mainViewModel.loadWealthData(
                    onStart = AppLazyProvider(20),
                    onSuccess = MeFragmentCallback(fragment, 15),
                    onFail = MeFragmentErrorHandler(fragment, 2)
                )
            }
            5 -> {
                val appProtocolItem = value as AppProtocolItem
                // Opens the tapped protocol entry by its own title and URL.
                fragment.openWebPage(appProtocolItem.agreementTitle, appProtocolItem.agreementUrl)
            }
            6 -> {
                // A null coach still overwrites fragment.coach, but bindCoach runs only for a
                // non-null one, so the views keep the last bound coach.
                val coach = value as Coach?
                fragment.coach = coach
                coach?.let {
                    fragment.bindCoach(it)
                }
            }
            7 -> {
                // The nullable value goes straight to bindArchives, unlike type 16, which requires
                // a non-null Archives.
                val archives = value as Archives?
                fragment.bindArchives(archives)
            }
            8 -> {
                val financeItem = value as FinanceItem?
                if (financeItem != null) {
                    val binding = fragment.binding as FragmentMeBinding
                    binding.tvMedal.text = financeItem.productName

                    // productTips must be non-null here; a null throws NullPointerException before
                    // any tip text is set.
                    val tips = financeItem.productTips!!
                    val discount = fragment.getString(R.string.discount)
                    val highlightColor = fragment.requireContext().getColor(R.color.theme_green)
                    // getDimension returns pixels, which matches AbsoluteSizeSpan with dip set to
                    // false.
                    val highlightSize = fragment.requireContext().resources.getDimension(UiKitR.dimen.sp_13).toInt()

                    // 高亮提示文字中的折扣部分
                    val spannable = SpannableString(tips)
                    // indexOf gives -1 when the discount word is absent, so end is meaningless
                    // then and is used only under the start check.
                    val start = tips.indexOf(discount)
                    val end = discount.length + start
                    // Example: discount of length 4 found at index 6 styles characters 6 to 9,
                    // since end 10 is exclusive.
                    if (start >= 0) {
                        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span
                        // unstyled.
                        spannable.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannable.setSpan(StyleSpan(Typeface.NORMAL), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannable.setSpan(AbsoluteSizeSpan(highlightSize, false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    binding.tvTips.text = spannable

                    // Each of the three price lines fills a format string with one field of the
                    // item.
                    binding.tvFreeUse.text = fragment.getString(R.string.free_n_day, financeItem.giftProductNum)
                    binding.tvCurrentPrice.text = fragment.getString(R.string.current_price, financeItem.price)
                    binding.tvOriginalPrice.text = fragment.getString(R.string.origin_price, financeItem.cosprice)
                }
            }
            9 -> {
                // Type 9 only caches the list, for later lookups such as types 12 and 14.
                val appProtocol = value as AppProtocol?
                fragment.appProtocol = appProtocol
            }
            10 -> {
                val appProtocol = value as AppProtocol?
                fragment.questionAdapter.submitList(appProtocol)
            }
            11 -> {
                // The unchecked cast does not check elements; a wrong element type fails only when
                // item is read.
                val wealthList = value as List<WealthOverview>
                // An empty list leaves every score view unchanged.
                if (wealthList.isNotEmpty()) {
                    val binding = fragment.binding as FragmentMeBinding
                    val unfilledText = fragment.getString(R.string.wealth_no_data)
                    val grayColor = ContextCompat.getColor(fragment.requireContext(), R.color.wealth_no_data_gray)

                    for (item in wealthList) {
                        // Only these five strings bind a view; any other wealthType is skipped,
                        // and a repeated type overwrites the same view with the later item.
                        when (item.wealthType) {
                            "SOCIAL" -> fragment.bindWealthScore(binding.tvWealthSocialScore, item, unfilledText, grayColor, R.color.wealth_social)
                            "FINANCIAL" -> fragment.bindWealthScore(binding.tvWealthFinancialScore, item, unfilledText, grayColor, R.color.wealth_financial)
                            "PHYSICAL" -> fragment.bindWealthScore(binding.tvWealthPhysicalScore, item, unfilledText, grayColor, R.color.wealth_physical)
                            "TIME" -> fragment.bindWealthScore(binding.tvWealthTimeScore, item, unfilledText, grayColor, R.color.wealth_time)
                            "SPIRITUAL" -> fragment.bindWealthScore(binding.tvWealthSpiritualScore, item, unfilledText, grayColor, R.color.wealth_spiritual)
                        }
                    }
                }
            }
            12 -> {
                val appProtocol = value as AppProtocol
                fragment.appProtocol = appProtocol
                val userProtocolTitle = fragment.requireContext().getString(R.string.user_protocol)
                // Matching relies on the server title equalling the app's localized user_protocol
                // string exactly; with no match nothing opens, though the list is still stored.
                val userProtocol = appProtocol.firstOrNull { it.agreementTitle == userProtocolTitle }

                userProtocol?.let {
                    fragment.openWebPage(it.agreementTitle, it.agreementUrl)
                }
            }
            13 -> {
                // The cast only checks the type; the string itself is not used.
                value as String
                fragment.loadingDialog.dismiss()
            }
            14 -> {
                val appProtocol = value as AppProtocol
                fragment.appProtocol = appProtocol
                val privacyPolicyTitle = fragment.requireContext().getString(R.string.privacyPolicy)
                // Same lookup as type 12, keyed on the localized privacy policy title.
                val privacyPolicy = appProtocol.firstOrNull { it.agreementTitle == privacyPolicyTitle }

                privacyPolicy?.let {
                    fragment.openWebPage(it.agreementTitle, it.agreementUrl)
                }
            }
            15 -> {
                // Types 15 and 17 require a non-null coach, unlike type 6.
                val coach = value as Coach
                fragment.coach = coach
                fragment.bindCoach(coach)
            }
            16 -> {
                val archivesInfo = value as Archives
                fragment.bindArchives(archivesInfo)
            }
            17 -> {
                val coach = value as Coach
                fragment.coach = coach
                fragment.bindCoach(coach)
            }
            18 -> {
                // Only the first picked item is uploaded; an empty pick does nothing.
                val result = value as List<*>
                if (result.isNotEmpty()) {
                    val model = fragment.mainViewModel
                    val file = File((result[0] as LocalMedia).realPath)
                    // The start action is wrapped in a lambda for uploadAvatar's start parameter.
                    val onStart = MeFragmentAction(fragment, 14)
                    // Success goes to type 21, which shows the new avatar in civHead; failure goes
                    // to error type 5.
                    val onSuccess = MeFragmentCallback(fragment, 21)
                    val onFail = MeFragmentErrorHandler(fragment, 5)
                    // Runs in viewModelScope, so the upload is tied to the view model's lifetime
                    // rather than the fragment view's.
                    model.viewModelScope.launch {
                        model.uploadAvatar({ onStart() }, file, onSuccess, onFail)
                    }
                }
            }
            19 -> {
                val result = value as List<*>
                if (result.isNotEmpty()) {
                    val model = fragment.mainViewModel
                    // realPath of the first LocalMedia is used as the file to upload.
                    val file = File((result[0] as LocalMedia).realPath)
                    val onStart = MeFragmentAction(fragment, 17)
                    val onSuccess = MeFragmentCallback(fragment, 23)
                    val onFail = MeFragmentErrorHandler(fragment, 8)
                    // Success goes to type 23, which falls into the else branch and loads
                    // ivAiCoachAvatar. Failure goes to error handler type 8.
                    model.viewModelScope.launch {
                        model.uploadAndSetupAgentAvatar({ onStart() }, file, onSuccess, onFail)
                    }
                }
            }
            20 -> {
                // Types 20 and 22 both close the dialog and send the user to login, whatever the
                // Boolean is.
                value as Boolean
                fragment.loadingDialog.dismiss()
                LoginRedirector.redirect(fragment.requireActivity())
            }
            21 -> {
                val newMedia = value as String
                fragment.loadingDialog.dismiss()
                // DiskCacheStrategy.NONE keeps the uploaded image out of Glide's disk cache, so a
                // URL that is reused is loaded again.
                Glide.with(fragment.requireContext())
                    .load(newMedia)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((fragment.binding as FragmentMeBinding).civHead)
            }
            22 -> {
                value as Boolean
                fragment.loadingDialog.dismiss()
                LoginRedirector.redirect(fragment.requireActivity())
            }
            else -> {
                val newMedia = value as String
                fragment.loadingDialog.dismiss()
                // Unlike type 21, the result is circle-cropped and goes to the AI coach avatar.
                val request = Glide.with(fragment.requireContext()).load(newMedia)
                request.circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((fragment.binding as FragmentMeBinding).ivAiCoachAvatar)
            }
        }
    }
}

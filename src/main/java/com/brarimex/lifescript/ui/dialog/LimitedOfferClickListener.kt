/*
 * Handles the three buttons of a VipCountdownDialog, choosing the action by the type given at
 * construction rather than by the clicked view. Each branch logs the action through
 * UserActionLogger before acting. Type 0 closes the dialog, type 1 starts the discount purchase,
 * and any other value opens the membership service page.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Intent
import android.util.Log
import android.view.View
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.activity.CommonWebViewActivity

class LimitedOfferClickListener(
    private val dialog: VipCountdownDialog,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
                // 记录关闭按钮点击
                UserActionLogger.logDialogAction("限时优惠弹窗", "关闭")
            }

            1 -> {
                // 记录立即购买按钮点击
                UserActionLogger.logDialogAction("限时优惠弹窗", "立即购买")
                // 调用支付流程
                Log.d("LayerViewDialog", "loadDiscountMemberAndShowPayDialog()")
                // Loading is shown when the request starts. On success the pay dialog opens with
                // the member, and on failure only the loading is hidden.
                dialog.payPlanViewModel.loadDiscountMember(
                    onStart = { dialog.showLoading() },
                    onSuccess = { member -> dialog.showPayDialog(member) },
                    onFail = { _, _ -> dialog.hideLoading() },
                )
            }

            else -> {
                val context = dialog.activity
                Log.d("LayerViewDialog", "showVipService()")
                // 记录会员服务按钮点击
                UserActionLogger.logDialogAction("限时优惠弹窗", "会员服务")
                // 跳转到VIP服务页面
                try {
                    // Any failure while building or starting the web activity is logged and
                    // swallowed, so the dialog stays open.
                    val intent = Intent(context, CommonWebViewActivity::class.java)
                    intent.putExtra("params_title", context.getString(R.string.vip_service))
                    intent.putExtra("params_web_url", "https://app.example/help/user-member-agreement.html")
                    intent.putExtra("params_js_bridge", false)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Log.e("LayerViewDialog", "showVipService(), error: ${e.message}", e)
                }
            }
        }
    }
}

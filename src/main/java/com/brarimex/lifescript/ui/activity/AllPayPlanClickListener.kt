/*
 * Handles clicks on the pay plan screen, with kind choosing the button. Kind 0 closes the welfare
 * popup, kind 1 opens the event page, kind 2 closes the page, kind 3 starts payment, kind 4 shows
 * the membership difference page, and any other kind calls handleDismiss2. Each branch reads or
 * writes state held by the activity (binding, dialog, financeItem, viewModel, lazyDelegate), so
 * that state must be ready before any click arrives.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import android.view.View
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.dialog.VipCountdownDialog

class AllPayPlanClickListener(
        val activity: AllPayPlanActivity,
        val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                // 福利弹窗关闭按钮点击
                activity.logger.v("hideWelfareDialog()")
                // 隐藏所有福利弹框视图
                activity.binding.viewWelfareDim.visibility = View.GONE
                // The dim view and the popup container are always hidden together.
                activity.binding.clGradientContainer.visibility = View.GONE
                // 记录福利弹框关闭行为
                UserActionLogger.logDialogAction("小红书福利弹窗", "关闭")

                // 满足条件时显示分层弹窗
                if (activity.isFirstInstall24Hours) {
                    // Within the first-install window, a countdown dialog is shown instead of
                    // finishing; its dismissal runs AllPayPlanAction kind 5, and the dialog is
                    // kept in activity.dialog.
                    activity.logger.v("showLayerViewDialog()")
                    val vipCdDialog = VipCountdownDialog(
                            activity = activity,
                            payPlanViewModel = activity.viewModel,
                            onDismiss = { AllPayPlanAction(activity, 5).invoke() }
                    )
                    vipCdDialog.show()
                    activity.dialog = vipCdDialog
                } else {
                    // Outside that window, closing the popup also closes the page.
                    activity.finish()
                }
            }
            1 -> {
                // 去参与按钮点击
                activity.logger.v("handleParticipateClick()")
                // 记录去参与点击行为
                UserActionLogger.logDialogAction("小红书福利弹窗", "去参与")
                // 隐藏所有福利弹框视图
                activity.binding.viewWelfareDim.visibility = View.GONE
                activity.binding.clGradientContainer.visibility = View.GONE
                // 直接跳转到小红书活动详情页面
                val intent = Intent(activity, CommonWebViewActivity::class.java).apply {
                    putExtra("params_title", "小红书活动详情")
                    putExtra("params_web_url", "https://app.example/help/share-get-member.html")
                }
                activity.startActivity(intent)
                // The page finishes right after starting the web page, so going back from it does
                // not return here.
                activity.finish()
            }
            2 -> {
                // 关闭按钮点击
                activity.logger.v("handleCloseClick(), vipName:${activity.vipInfo?.vipName}")
                // 检查是否应该显示第二个福利弹框
                if (activity.shouldShowWelfareDialog2()) {
                    // 显示第二个福利弹框
                    activity.showWelfareDialog2()
                } else {
                    // 直接关闭页面
                    activity.finish()
                }
            }
            3 -> {
                activity.logger.v("unlock(), finance: ${activity.financeItem}")
                // Without a selected finance item, the click only logs a warning.
                if (activity.financeItem == null) {
                    activity.logger.w("selectedFinanceItem is null")
                } else {
                    // Reading lazyDelegate.value creates the delegate on the first unlock click
                    // that has an item.
                    activity.lazyDelegate.value.showPaymentChoice(activity.financeItem!!)
                }
            }
            4 -> {
                activity.logger.d("showVipDifference()")
                val intent = Intent(activity, CommonWebViewActivity::class.java)
                    .apply {
                        putExtra("params_title", activity.getString(R.string.pay_vip_difference))
                        putExtra("params_web_url", "https://app.example/help/user-member-agreement.html")
                        // This page opens with the JS bridge turned off.
                        putExtra("params_js_bridge", false)
                    }
                activity.startActivity(intent)
            }
            else -> {
                activity.handleDismiss2()
            }
        }
    }
}

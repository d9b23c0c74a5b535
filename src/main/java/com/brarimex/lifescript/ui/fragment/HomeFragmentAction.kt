/*
 * Maps an integer action code to one home-screen callback, built as a no-argument function so it
 * can be passed where a plain callback is expected. Invoking it does one of three things: builds
 * an object the fragment needs (question or task adapter, payment helper), drives the home data
 * load, or performs a UI step. Many codes, and any unknown one, only show the loading dialog.
 * Action 1 starts the data load and ends in action 6, which hides the guide and posts a follow-up
 * task. Action 14 passes action 10 along as one of its callbacks.
 */
package com.brarimex.lifescript.ui.fragment

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.ui.adapter.QuestionAdapter
import com.brarimex.lifescript.ui.adapter.TaskAdapter
import com.brarimex.lifescript.util.PayUtil
import common.ToastHelper
import app.media.TextViewUtils
import com.brarimex.data.network.response.model.ScoreOrder

class HomeFragmentAction(
    private val fragment: HomeFragment,
    private val action: Int
) : () -> Any {

    // 按 action 分派首页用到的各个回调
    override fun invoke(): Any {
        // The result is whatever the chosen branch yields: a new adapter or PayUtil, Unit, or the
        // return value of loadingDialog.show().
        return when (action) {
            0 -> QuestionAdapter(HomeFragmentCallback(fragment, 7))
            1 -> {
                UserActionLogger.log("首页 目标详情获取成功，开始加载首页数据")

                val onScoreLoaded = HomeFragmentAction(fragment, 6)
                // The trailing lambda receives a nullable ScoreOrder, and that value is forwarded
                // unchanged to callback 8.
                fragment.mainViewModel.loadHomePageData(
                    HomeFragmentCallback(fragment, 22),
                    HomeFragmentCallback(fragment, 23)
                ) { score: ScoreOrder? ->
                    // The score row is bound first, then the chain ends with action 6.
                    HomeFragmentCallback(fragment, 8)(score)
                    onScoreLoaded()
                }
                // Returns Unit instead of the load call's result.
                Unit
            }

            2 -> fragment.loadingDialog.show()

            3 -> TaskAdapter(
                fragment.requireActivity(),
                HomeFragmentCallback(fragment, 9),
                HomeFragmentCallback(fragment, 10),
                HomeFragmentCallback(fragment, 11),
                HomeFragmentCallbacks(fragment, 3)
            )

            4 -> fragment.loadingDialog.show()

            5 -> PayUtil(
                fragment.requireActivity(),
                fragment.lifecycleScope,
                fragment.payPlanViewModel,
                {},
                {}
            )

            6 -> {
                // The guide view may be absent, and in that case only the posted task runs.
                fragment.guideView?.let { TextViewUtils.hide(it) }
                // post queues the task on the root view's message queue, so it runs after the
                // current UI work instead of inline.
                fragment.binding.root.post(HomeFragmentTask(fragment, 0))
                Unit
            }

            7 -> fragment.loadingDialog.show()
            8 -> fragment.loadingDialog.show()
            9 -> fragment.loadingDialog.show()
            10 -> fragment.loadingDialog.show()
            11 -> fragment.loadingDialog.show()

            12 -> {
                fragment.refreshHomeData()
                Unit
            }

            13 -> fragment.loadingDialog.show()

            14 -> {
                UserActionLogger.log("点击目标进度条")
                val target = fragment.currentTargetDetail
                // Without a selected target, the user only gets a toast and no fetch is made.
                if (target == null) {
                    ToastHelper.showToast2("请先选择目标", false)
                } else {
                    // The second argument is action 10, which in this dispatcher just shows the
                    // loading dialog.
                    fragment.mainViewModel.fetchTargetDetail(
                        target.id,
                        HomeFragmentAction(fragment, 10),
                        TargetProgressCallback(fragment, target, 0),
                        HomeFragmentCallbacks(fragment, 7)
                    )
                }
                Unit
            }

            15 -> {
                Log.d("HomeFragment", "refreshHomeData(), 开始刷新")
                fragment.loadingDialog.show()
            }

            else -> fragment.loadingDialog.show()
        }
    }
}

/*
 * Handles taps on several ActionFragment controls, choosing the behaviour from the kind fixed at
 * construction and logging a label for each tap. Kind 1 checks that the emotion and body adapters
 * both have selections, resets and shows the loading overlay, posts an ActionViewRunnable to drive
 * the progress bar, then starts AddStatusAndPoll in the fragment's lifecycleScope. Kind 2 adds a
 * tooltip showing the fragment's feel text to the activity's content view, positions it through
 * another ActionViewRunnable and removes it when the mask or bubble is tapped. Kind 0 returns to
 * today, and kind 3 or any other kind adds an action with a true or false flag.
 */
package com.brarimex.lifescript.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.R
import com.brarimex.uikit.ext.apng
import kotlinx.coroutines.launch
import toast.ToastWithIcon

class ActionFragmentClickListener(
    private val fragment: ActionFragment,
    private val kind: Int
) : View.OnClickListener {
    /**
     * The clicked view is ignored, so one listener class can serve several controls, told apart
     * only by kind.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                UserActionLogger.log("点击回到今日")
                fragment.goToToday(true)
            }
            1 -> {
                UserActionLogger.log("点击生成今日行动")
                val selectedEmotions = fragment.emotionGroupAdapter.getSelectedEventTypes()
                val selectedBodyStatusEmotions = fragment.bodyGroupAdapter.getSelectedEventTypes()
                // The free-writing text is trimmed but not checked, so an empty diary is still
                // sent to the analysis task.
                val diary = fragment.binding!!.etFreeWriting.text.toString().trim()

                // Both checks return before anything is shown or started, so a tap with a missing
                // selection only shows a toast.
                if (selectedEmotions.isEmpty()) {
                    ToastWithIcon.showToast("请选择情绪状态", false)
                    return
                }

                if (selectedBodyStatusEmotions.isEmpty()) {
                    ToastWithIcon.showToast("请选择身体状况", false)
                    return
                }

                // 显示 loading 浮层
                val overlay = fragment.binding!!.loadingOverlay.root
                val progressBar = fragment.binding!!.loadingOverlay.pbLoading
                val loadingHint = fragment.binding!!.loadingOverlay.tvLoadingHint
                val progressBubble = fragment.binding!!.loadingOverlay.tvProgressBubble
                val anchorView = fragment.binding!!.loadingOverlay.viewProgressIndicator

                // Progress, hint and bubble are reset to zero on every tap, so a second run starts
                // from 0% instead of the last value shown.
                overlay.visibility = View.VISIBLE
                progressBar.progress = 0
                loadingHint.text = "正在分析状况..."
                progressBubble.text = "0%"

                // 重置 isReady
                fragment.isReady = false

                // 播放loading动画
                fragment.binding!!.loadingOverlay.ivLoadingAnim.apng("loading.png", -1)

                // 开启进度条动画
                progressBar.post(
                    ActionViewRunnable(
                        progressBubble,
                        fragment,
                        progressBar,
                        anchorView,
                        loadingHint
                    )
                )

                // 启动行动分析任务
                fragment.lifecycleScope.launch {
                    // AddStatusAndPoll is built and invoked immediately inside the coroutine, so
                    // it is cancelled with the fragment's lifecycleScope when that lifecycle is
                    // destroyed.
                    AddStatusAndPoll(
                        fragment,
                        selectedEmotions,
                        selectedBodyStatusEmotions,
                        diary
                    )()
                }
            }
            2 -> {
                UserActionLogger.log("点击自由书写")
                val feel = fragment.feel

                // A null or empty feel makes this tap do nothing beyond the log entry.
                if (!feel.isNullOrEmpty()) {
                    // 创建气泡浮层
                    val activity = fragment.requireActivity()
                    val rootView = activity.window.decorView as ViewGroup
                    // The tooltip is attached to android.R.id.content, so it covers the whole
                    // activity content, not just this fragment, and must be removed explicitly.
                    val contentView: ViewGroup = rootView.findViewById(android.R.id.content)

                    // 加载气泡布局
                    val tooltipView =
                        LayoutInflater.from(fragment.requireContext())
                            .inflate(R.layout.layout_feel_tooltip, contentView, false)

                    val tooltipContainer =
                        tooltipView.findViewById<FrameLayout>(R.id.fl_tooltip_container)
                    val maskView = tooltipView.findViewById<View>(R.id.view_mask)
                    val tooltipBubble = tooltipView.findViewById<LinearLayout>(R.id.ll_tooltip)
                    val arrowView = tooltipView.findViewById<FrameLayout>(R.id.fl_bubble)
                    // Each tap inflates and adds a new tooltip view, and each view holds its own
                    // pair of dismiss listeners.
                    tooltipView.findViewById<TextView>(R.id.tv_feel_content).text = feel

                    // 添加到内容根布局
                    contentView.addView(tooltipView)

                    // 获取锚点按钮位置
                    val anchorView = fragment.binding!!.ivFreeWriting
                    // getLocationOnScreen fills the array with the free-writing button's x and y
                    // on screen, which the posted runnable uses to place the bubble and arrow.
                    val location = IntArray(2)
                    anchorView.getLocationOnScreen(location)

                    // 定位气泡
                    tooltipBubble.post(
                        ActionViewRunnable(
                            contentView,
                            fragment,
                            location,
                            arrowView,
                            tooltipBubble
                        )
                    )

                    // 点击空白区域关闭气泡
                    maskView.setOnClickListener(ViewRemoveClickListener(contentView, tooltipView, 0))

                    // 点击气泡也可以关闭
                    tooltipContainer.setOnClickListener(ViewRemoveClickListener(contentView, tooltipView, 1))
                }
            }
            // The log labels mark kind 3 as adding a core action with true, and every other kind
            // as adding a flexible action with false.
            3 -> {
                UserActionLogger.log("点击添加核心行动")
                fragment.addAction(true)
            }
            else -> {
                UserActionLogger.log("点击添加弹性行动")
                fragment.addAction(false)
            }
        }
    }
}

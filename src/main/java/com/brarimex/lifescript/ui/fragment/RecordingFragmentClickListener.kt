/*
 * Handles clicks for RecordingFragment's recording icon: type 0 forwards the click to
 * flRecordingContainer, and every other type toggles the container between a half-hidden rest
 * position at translationX 0 and a slid-out offset. On the first slide-out, judged by a
 * SharedPreferences flag, the icon moves to -56, a hint is animated in and an activity-wide
 * overlay is added; later slide-outs move it to -150. The flag is set after every slide-out.
 * Sliding back returns to 0 and calls hideHintContainer and hideOverlay.
 */
package com.brarimex.lifescript.ui.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.FragmentRecordingBinding

class RecordingFragmentClickListener : View.OnClickListener {

    /**
     * Fragment whose binding and overlay this listener reads and changes.
     */
    val fragment: RecordingFragment
    /**
     * Zero forwards the click; any other value runs the slide toggle.
     */
    val type: Int

    constructor(fragment: RecordingFragment, type: Int) {
        this.type = type
        this.fragment = fragment
    }

    override fun onClick(v: View) {
        when (type) {
            // Delegates to the container's own click, so type 0 clicks end in the listener set on
            // flRecordingContainer.
            0 -> {
                (fragment.binding as FragmentRecordingBinding).flRecordingContainer.performClick()
            }
            else -> {
                com.brarimex.data.network.log.UserActionLogger.log("点击录音图标")

                // 点击录音图标，滑入/滑出动画
                val binding = fragment.binding as FragmentRecordingBinding
                val recodingShow = binding.flRecordingContainer

                // The state is taken from translationX being exactly 0; during an animation back
                // toward 0, a tap takes the slide-back branch.
                if (recodingShow.translationX == 0f) {
                    // 当前半隐藏，滑出到完全显示
                    com.brarimex.data.network.log.UserActionLogger.log("录音图标从半隐藏滑出到完全显示")

                    // 检查用户是否第一次点击
                    val isFirstTime = try {
                        val preferences = fragment.requireContext().getSharedPreferences("recording_first_click_prefs", android.content.Context.MODE_PRIVATE)
                        // A missing flag reads as false, so a fresh install counts as the first
                        // click.
                        !preferences.getBoolean("first_click_completed", false)
                    } catch (e: Exception) {
                        Log.e("RecordingFragment", "检查第一次点击状态失败: ${e.message}")
                        // If reading the preferences fails, the first-click path runs.
                        true // 默认为第一次
                    }

                    if (isFirstTime) {
                        // The first slide-out moves only 56 pixels, against 150 on later clicks.
                        recodingShow.animate().translationX(-56f).setDuration(300).start()

                        // 显示提示框
                        fragment.overlayView?.let { overlayView ->
                            val hintContainer = overlayView.findViewById<FrameLayout>(R.id.fl_hint_container)
                            // This runs before the overlay is created below, so while overlayView
                            // is null no hint is animated here.
                            hintContainer?.let { container ->
                                // 显示动画
                                container.visibility = View.VISIBLE
                                // The hint starts transparent at 80% scale and grows to full size
                                // over 300 ms after a 100 ms delay.
                                container.alpha = 0f
                                container.scaleX = 0.8f
                                container.scaleY = 0.8f

                                container.animate()
                                    .alpha(1f)
                                    .scaleX(1f)
                                    .scaleY(1f)
                                    .setDuration(300)
                                    .setStartDelay(100)
                                    .start()
                            }
                        }

                        com.brarimex.data.network.log.UserActionLogger.log("显示提示框")
                        com.brarimex.data.network.log.UserActionLogger.log("车图标功能已禁用")

                        // 显示Activity级别的遮罩层
                        try {
                            // The overlay is created at most once; if one already exists, this
                            // step is skipped.
                            if (fragment.overlayView == null) {
                                // 获取Activity的根视图
                                val activity = fragment.requireActivity()
                                val rootView = activity.window.decorView as ViewGroup
                                // The overlay goes into the activity's content view, so it covers
                                // the whole screen and not just the fragment's layout.
                                val contentView = rootView.findViewById<ViewGroup>(android.R.id.content)

                                // 创建遮罩层
                                fragment.overlayView = LayoutInflater.from(fragment.requireContext())
                                    .inflate(R.layout.layout_recording_overlay, contentView, false)

                                // setupOverlay runs after inflation and before the view is
                                // attached.
                                fragment.setupOverlay()

                                // contentView must exist; a null throws, is caught below and is
                                // only logged.
                                contentView!!.addView(fragment.overlayView)

                                // 隐藏原来的录音图标
                                binding.flRecordingContainer.visibility = View.GONE

                                // The original icon stays hidden while the overlay is shown.
                                com.brarimex.data.network.log.UserActionLogger.log("已添加Activity级别的遮罩层")
                            }
                        } catch (e: Exception) {
                            Log.e("RecordingFragment", "显示Activity级别遮罩层失败: ${e.message}")
                        }

                        com.brarimex.data.network.log.UserActionLogger.log("显示录音图标和提示框遮罩层")
                    } else {
                        // 第二次及以后点击
                        recodingShow.animate().translationX(-150f).setDuration(300).start()
                    }

                    // 标记用户已经完成第一次点击
                    try {
                        // The flag is written after both the first and later slide-outs; apply
                        // saves it asynchronously.
                        val preferences = fragment.requireContext().getSharedPreferences("recording_first_click_prefs", android.content.Context.MODE_PRIVATE)
                        preferences.edit().putBoolean("first_click_completed", true).apply()
                        com.brarimex.data.network.log.UserActionLogger.log("已标记用户第一次点击完成")
                    } catch (e: Exception) {
                        Log.e("RecordingFragment", "标记第一次点击完成失败: ${e.message}")
                    }
                } else {
                    // 当前完全显示，滑回半隐藏状态
                    com.brarimex.data.network.log.UserActionLogger.log("录音图标从完全显示滑回半隐藏状态")
                    // Returning to 0 makes the next tap take the slide-out branch again.
                    recodingShow.animate().translationX(0f).setDuration(300).start()

                    // Hides the hint before the overlay is removed.
                    fragment.hideHintContainer()

                    com.brarimex.data.network.log.UserActionLogger.log("车图标功能已禁用")

                    fragment.hideOverlay()
                }
            }
        }
    }
}

/*
 * A Runnable that performs one home-screen UI step chosen by its type code. The guide steps chain
 * into each other. The check step posts the scroll step only when the subtask guide has not been
 * shown yet and the task adapter holds at least one task. The scroll step either shows the guide
 * at once or animates the scroll view and shows the guide when the animation ends. Type 1 adjusts
 * the target name text size, while type 3 or any unknown code shows the guide directly.
 */
package com.brarimex.lifescript.ui.fragment

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import com.brarimex.data.cache.UserCache
import androidx.core.animation.doOnEnd

class HomeFragmentTask(
    private val fragment: HomeFragment,
    private val type: Int
) : Runnable {
    override fun run() {
        val f = fragment
        when(type) {
            TYPE_CHECK_AND_SHOW_GUIDE -> {
                // 只在未展示过子任务引导时显示
                if (!UserCache.isGuideHomeSubtaskShown()) {
                    // 确保有子任务才显示引导
                    if (f.taskAdapter.tasks.size != 0) {
                        // Posting to the scroll view runs the scroll step as a later message on
                        // the view's queue instead of inline.
                        f.binding.nsvContent.post(HomeFragmentTask(f, TYPE_SCROLL_TO_SUBTASK))
                    }
                }
            }
            TYPE_ADJUST_TEXT_SIZE -> f.adjustTargetNameTextSize()
            TYPE_SCROLL_TO_SUBTASK -> {
                // 滚动到子任务位置
                val scrollView = f.binding.nsvContent
                val rcvTask = f.binding.rcvTask
                // 计算子任务RecyclerView在ScrollView中的位置
                val rcvTaskLocation = IntArray(2)
                val scrollViewLocation = IntArray(2)
                rcvTask.getLocationInWindow(rcvTaskLocation)
                scrollView.getLocationInWindow(scrollViewLocation)
                val rcvTaskY = rcvTaskLocation[1]
                val scrollViewY = scrollViewLocation[1]
                val rcvTaskRelativeY = rcvTaskY - scrollViewY
                // The target places the task list near the middle of the viewport, with the list
                // height capped at half the viewport. Example: scrollY 0, list 1200px below the
                // scroll view top, viewport 1000, list 800 capped to 500. The target is then 1200
                // - (1000 - 500) / 2 = 950, and results below 0 become 0.
                val targetScrollY =
                    (scrollView.scrollY + rcvTaskRelativeY - (scrollView.height - rcvTask.height.coerceAtMost(scrollView.height / 2)) / 2).coerceAtLeast(0)
                // 如果已经在目标位置附近，直接显示引导
                if (scrollView.scrollY >= targetScrollY - 10) {
                    f.showSubtaskGuide()
                } else {
                    // 平滑滚动到子任务
                    f.guideAnimator = ObjectAnimator.ofInt(
                        scrollView,
                        "scrollY", scrollView.scrollY, targetScrollY
                    )
                    f.guideAnimator?.duration = 600
                    f.guideAnimator?.interpolator = DecelerateInterpolator()
                    f.guideAnimator?.doOnEnd { f.showSubtaskGuide() }
                    f.guideAnimator?.start()
                }
            }
            else -> f.showSubtaskGuide()
        }
    }

    companion object {
        const val TYPE_CHECK_AND_SHOW_GUIDE = 0
        const val TYPE_ADJUST_TEXT_SIZE = 1
        const val TYPE_SCROLL_TO_SUBTASK = 2
        const val TYPE_SHOW_SUBTASK_GUIDE = 3
    }
}

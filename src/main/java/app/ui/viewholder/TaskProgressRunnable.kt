/*
 * A Runnable that switches a task row into progress dragging, unless the holder owner's
 * defaultValue is 2. It writes true into two Ref boxes shared with the code that created it, so
 * that code can see drag mode. It then opens the adapter's overlay on the row's progress bar, with
 * both listeners built with code 1.
 */
package app.ui.viewholder

import com.brarimex.data.network.response.model.UserGoalTaskResp
import com.brarimex.lifescript.ui.adapter.TaskAdapter

import kotlin.jvm.internal.Ref

class TaskProgressRunnable(
    val holder: TaskAdapter.TaskHolder,
    val dragStarted: Ref.BooleanRef,
    val interceptBlocked: Ref.BooleanRef,
    val adapter: TaskAdapter,
    val position: Int,
    val startProgress: Ref.FloatRef
) : Runnable {

    override fun run() {
        // 状态不为 2 时才开始拖动
        if (holder.owner.defaultValue != 2) {
            dragStarted.element = true
            interceptBlocked.element = true
            holder.progressBar.parent?.requestDisallowInterceptTouchEvent(true) // 禁止页面滑动

            val task = adapter.tasks[position] as UserGoalTaskResp
            // Stage progress is truncated to Int, and startRawX is read from the shared
            // startProgress box at the moment this runs.
            adapter.getOverlayView().show(
                anchor = holder.progressBar,
                targetStages = task.stageProgress.toInt(),
                startRawX = startProgress.element,
                listener = TaskProgressListener(holder, 1),
                listener1 = TaskSelectListener(adapter, task, 1),
            )
        }
    }

}

/*
 * Turns raw touch events on a task row into a click, a leftward move handed back to the page, or a
 * progress drag shown in the adapter's overlay. Gesture state lives in Ref boxes shared with the
 * code that builds this listener. A long-press Runnable is posted on the given Handler only when
 * the finger lands on the progress bar or one of the two name texts. Later moves and releases
 * compare against what ACTION_DOWN stored.
 */
package app.ui.viewholder

import android.annotation.SuppressLint
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.brarimex.data.network.response.model.UserGoalTaskResp
import com.brarimex.lifescript.ui.adapter.TaskAdapter

import kotlin.jvm.internal.Ref

class TaskTouchListener (
    val adapter: TaskAdapter,
    val menuOpen: Ref.BooleanRef,
    val downX: Ref.FloatRef,
    val downY: Ref.FloatRef,
    val dragging: Ref.BooleanRef,
    val cancelled: Ref.BooleanRef,
    val touchOnItem: Ref.BooleanRef,
    val handler: Handler,
    val longPressRunnable: Runnable,
    val position: Int,
    val holder: TaskAdapter.TaskHolder
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val overlay = adapter.getOverlayView()

        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                Log.d("TaskAdapter", "ACTION_DOWN, isMenuOpen=${menuOpen.element}")

                // While the menu is open, DOWN is left to the view's own handling and no gesture
                // state is reset.
                if (menuOpen.element) {
                    return false
                } else {
                    // These down coordinates and cleared flags are the baseline that every later
                    // MOVE and UP compares against.
                    downX.element = event.rawX
                    downY.element = event.rawY
                    dragging.element = false
                    cancelled.element = false
                    val rawX = event.rawX
                    val rawY = event.rawY
                    // One buffer is reused for all three views, and each pair of reads copies the
                    // values out before the next getLocationOnScreen overwrites them.
                    val location = IntArray(2)

                    // 检查是否直接点在 ProgressBar 上
                    holder.progressBar.getLocationOnScreen(location)
                    val pbLeft = location[0]
                    val pbTop = location[1]
                    // Bounds are in screen pixels, the same space as rawX and rawY; a bar at left
                    // 100 with width 200 spans x from 100 to 300.
                    val pbRight = pbLeft + holder.progressBar.width
                    val pbBottom = pbTop + holder.progressBar.height

                    // 检查是否直接点在 nameText 上
                    holder.nameText.getLocationOnScreen(location)
                    val tvLeft = location[0]
                    val tvTop = location[1]
                    val tvRight = tvLeft + holder.nameText.width
                    val tvBottom = tvTop + holder.nameText.height

                    // 检查是否直接点在 completedNameText 上
                    holder.completedNameText.getLocationOnScreen(location)
                    val cvLeft = location[0]
                    val cvTop = location[1]
                    val cvRight = cvLeft + holder.completedNameText.width
                    val cvBottom = cvTop + holder.completedNameText.height

                    // Every comparison is inclusive, so edges count as hits. A touch outside all
                    // three views leaves touchOnItem false, so neither a long press nor a drag can
                    // start.
                    touchOnItem.element =
                        (rawX >= pbLeft && rawX <= pbRight && rawY >= pbTop && rawY <= pbBottom) || // 直接落在 bar 上
                                (rawX >= tvLeft && rawX <= tvRight && rawY >= tvTop && rawY <= tvBottom) || // 点在文字上
                                (rawX >= cvLeft && rawX <= cvRight && rawY >= cvTop && rawY <= cvBottom) // 点在文字上

                    if (touchOnItem.element) {
                        // The long-press task fires after 300 ms unless a move past 20 px or the
                        // release removes it first.
                        handler.postDelayed(longPressRunnable, 300)
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // dx is measured from the DOWN point, not from the previous move.
                val dx = event.rawX - downX.element

                // 未开始拖动，且未取消，手指向左滑动，认为是页面滚动，不拖动
                if (!dragging.element && !cancelled.element) {
                    // 向左滑动超过一定值，立即取消长按
                    if (dx < -20) {
                        // A leftward move past 20 px, for example from 100 down to 75 (dx -25),
                        // cancels the long press and returns false. It does not set cancelled, so
                        // the check repeats on later moves.
                        handler.removeCallbacks(longPressRunnable)
                        return false
                    }
                    // 向右微微滑动且点击在 Item 上，认为是拖动进度条
                    else if (dx > 20 && touchOnItem.element) {
                        handler.removeCallbacks(longPressRunnable)
                        // A rightward move past 20 px on an item, for example from 100 to 125,
                        // starts the drag at once without waiting for the long press.
                        dragging.element = true
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                        // 触发显示进度条
                        val task = adapter.tasks[position] as UserGoalTaskResp
                        // The overlay starts from the DOWN x position, and both of its listeners
                        // get code 0.
                        overlay.show(
                            anchor = holder.progressBar,
                            targetStages = task.stageProgress.toInt(),
                            startRawX = downX.element,
                            listener = TaskProgressListener(holder, 0),
                            listener1 = TaskSelectListener(adapter, task, 0),
                        )
                    }
                }
                // Once dragging, every move feeds the overlay, including the move that began the
                // drag.
                if (dragging.element) {
                    overlay.updateProgressFromEvent(event)
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // A release or cancel always drops the pending long press and gives scrolling back
                // to the parent.
                handler.removeCallbacks(longPressRunnable)
                // 恢复父布局滚动
                v.parent?.requestDisallowInterceptTouchEvent(false)

                // A drag ends by passing the final event to the overlay; ACTION_CANCEL never
                // counts as a click.
                if (dragging.element) {
                    overlay.updateProgressFromEvent(event)
                } else if (!cancelled.element && event.action == MotionEvent.ACTION_UP) {
                    // 判定为点击时，回调点击事件
                    val task = adapter.tasks[position] as UserGoalTaskResp
                    // A plain tap reaches adapter.onClick even when it falls outside the three
                    // hit-tested views.
                    adapter.onClick(task)
                }
            }
            else -> return false
        }
        // Handled actions return true, so the view's own touch and click handling does not receive
        // them.
        return true
    }
}
